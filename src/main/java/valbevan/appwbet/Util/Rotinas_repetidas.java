/*
 * Turns JSON text about collaborators and managers into the static lists that the adapter classes
 * hold, and offers a short toast helper. Each list builder first clears its target list, then
 * builds a JSONObject from the string, walks one named array and appends one entry per element, so
 * a list reflects only the latest response. Two builders also rebuild
 * ConfigModel.Configmodel.CheckBloqueio as a string of ids, each followed by "|", which other code
 * can read after the call returns. A missing key makes getString or getJSONArray throw
 * JSONException after the list was already cleared, so the list is left empty or partly filled.
 */
package valbevan.appwbet.Util;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Adapter.AgregarPrincipalAdapter;
import valbevan.appwbet.Adapter.ClonarPrincipalAdapter;
import valbevan.appwbet.Adapter.ColaboradoresAgregarAdapter;
import valbevan.appwbet.Adapter.ColaboradoresCadastroAdapter;
import valbevan.appwbet.Adapter.ColaboradoresClonarAdapter;
import valbevan.appwbet.Adapter.ColaboradoresGerenteAdapter;
import valbevan.appwbet.Adapter.GerentesAdapter;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;

/**
 * Every routine here is static and writes its results into static lists owned by other classes
 * instead of returning them, so callers read those lists after the call.
 */
public class Rotinas_repetidas {
    public Context context;

    //CRIA ARRAY DOS LOGINS DOS COLABORADORES PARA O CAIXA
    public static void Cria_Lista_Colaboradores(String data) throws JSONException {
        // Cleared before parsing, so logins from an earlier call never remain; this also means the
        // list ends up empty if the JSON below fails to parse.
        MainActivity.arraylistCaixaColaboradores.clear();
        // Blank or whitespace-only input falls back to ResultModel.Data_Jogos. A null data would
        // throw NullPointerException here, since trim() is called on it.
        if(data.trim().equals("")){
            data = ResultModel.Data_Jogos;
        }
        JSONObject jsonObj = new JSONObject(data);

        JSONArray JsonArrayColaboradores;
        // Accepts either the plural "colaboradores" or the singular "colaborador" array; if
        // neither key exists, getJSONArray throws JSONException.
        if(jsonObj.has("colaboradores")){
            JsonArrayColaboradores = jsonObj.getJSONArray("colaboradores");
        }else{
            JsonArrayColaboradores = jsonObj.getJSONArray("colaborador");
        }

        for (int i = 0; i < JsonArrayColaboradores.length(); i++) {
            JSONObject c = JsonArrayColaboradores.getJSONObject(i);

            // add(i, ...) acts as an append because the list was just cleared and i rises by one
            // each pass. Only the login of each element is kept.
            MainActivity.arraylistCaixaColaboradores.add(i,c.getString("data_login"));
        }
    }

    //CRIA ARRAY DOS COLABORADORES PARA AGREGAR (P = PRINCIPAIS)
    public static void Cria_Lista_Colaboradores_Agregar(String data,String opcao) throws JSONException {
        JSONObject jsonObj;
        // Only the exact string "P" selects the principal branch, which reads
        // "colaboradores_principal". Any other value, including lowercase "p", reads
        // "colaboradores" instead. A null opcao throws NullPointerException.
        if(opcao.equals("P")){
            AgregarPrincipalAdapter.arraylistAgregarPrincipal.clear();
            jsonObj = new JSONObject(data);

            JSONArray JsonArrayColab = jsonObj.getJSONArray("colaboradores_principal");

            for (int i = 0; i < JsonArrayColab.length(); i++) {
                JSONObject c = JsonArrayColab.getJSONObject(i);

                AgregarPrincipalAdapter.arraylistAgregarPrincipal.add(new AgregarPrincipalAdapter.AgregarPrincipal(
                     c.getString("data_id"),
                     c.getString("data_login")
                ));
            }
        }else {
            // CheckBloqueio is reset only in this branch, so a call with "P" leaves its earlier
            // value untouched.
            ConfigModel.Configmodel.CheckBloqueio="";

            ColaboradoresAgregarAdapter.arraylistColaboradoresAgregar.clear();
            jsonObj = new JSONObject(data);

            JSONArray JsonArrayColaboradores = jsonObj.getJSONArray("colaboradores");

            for (int i = 0; i < JsonArrayColaboradores.length(); i++) {
                JSONObject c = JsonArrayColaboradores.getJSONObject(i);

                ColaboradoresAgregarAdapter.arraylistColaboradoresAgregar.add(new ColaboradoresAgregarAdapter.ColaboradoresAgregar(
                        c.getString("data_id"),
                        c.getString("data_login"),
                        c.getString("data_id_agregado"),
                        c.getString("data_nome_agregado"),
                        c.getString("data_agregado")
                ));


                // Builds the id list of already-aggregated collaborators. For example, if ids 7
                // and 12 have data_agregado "1" and id 9 has "0", CheckBloqueio ends as "7|12|".
                if(c.getString("data_agregado").equals("1")){
                    ConfigModel.Configmodel.CheckBloqueio = ConfigModel.Configmodel.CheckBloqueio + c.getString("data_id") + "|";
                }

            }

        }


    }

    //CRIA ARRAY DOS COLABORADORES PARA CLONAR (P = PRINCIPAIS)
    public static void Cria_Lista_Colaboradores_Clonar(String data,String opcao) throws JSONException {
        JSONObject jsonObj;
        // Same "P" switch as the aggregate routine, but neither branch touches CheckBloqueio, and
        // each entry keeps only id and login.
        if(opcao.equals("P")){
            ClonarPrincipalAdapter.arraylistClonarPrincipal.clear();
            jsonObj = new JSONObject(data);

            JSONArray JsonArrayColab = jsonObj.getJSONArray("colaboradores_principal");

            for (int i = 0; i < JsonArrayColab.length(); i++) {
                JSONObject c = JsonArrayColab.getJSONObject(i);

                ClonarPrincipalAdapter.arraylistClonarPrincipal.add(new ClonarPrincipalAdapter.ClonarPrincipal(
                        c.getString("data_id"),
                        c.getString("data_login")
                ));
            }
        }else {

            ColaboradoresClonarAdapter.arraylistColaboradoresClonar.clear();
            jsonObj = new JSONObject(data);

            JSONArray JsonArrayColaboradores = jsonObj.getJSONArray("colaboradores");

            for (int i = 0; i < JsonArrayColaboradores.length(); i++) {
                JSONObject c = JsonArrayColaboradores.getJSONObject(i);

                ColaboradoresClonarAdapter.arraylistColaboradoresClonar.add(new ColaboradoresClonarAdapter.ColaboradoresClonar(
                        c.getString("data_id"),
                        c.getString("data_login")
                ));

            }

        }



    }

    //CRIA ARRAY DOS COLABORADORES COM SEUS GERENTES
    public static void Cria_Lista_Colaboradores_Gerente(String data) throws JSONException {

            // Cleared first so entries from an earlier call are not mixed with this response.
            ColaboradoresGerenteAdapter.arraylistColaboradoresGerente.clear();
            JSONObject jsonObj = new JSONObject(data);

            JSONArray JsonArrayColaboradores = jsonObj.getJSONArray("colaboradores");

            for (int i = 0; i < JsonArrayColaboradores.length(); i++) {
                JSONObject c = JsonArrayColaboradores.getJSONObject(i);

                // All seven fields are stored as the strings received, with no conversion or
                // validation; each key must be present or the loop stops with JSONException.
                ColaboradoresGerenteAdapter.arraylistColaboradoresGerente.add(new ColaboradoresGerenteAdapter.ColaboradoresGerente(
                        c.getString("data_id"),
                        c.getString("data_login"),
                        c.getString("data_situacao"),
                        c.getString("data_nivel_acesso"),
                        c.getString("data_controle_saldo"),
                        c.getString("data_id_gerente"),
                        c.getString("data_nome_gerente")
                ));

            }


    }

    //CRIA ARRAY DOS GERENTES
    public static void Cria_Lista_Gerente(String data) throws JSONException {

        // Reads the "gerentes" array and keeps only id and login for each manager.
        GerentesAdapter.arraylistGerentes.clear();
        JSONObject jsonObj = new JSONObject(data);

        JSONArray JsonArrayGerentes = jsonObj.getJSONArray("gerentes");

        for (int i = 0; i < JsonArrayGerentes.length(); i++) {
            JSONObject c = JsonArrayGerentes.getJSONObject(i);

            GerentesAdapter.arraylistGerentes.add(new GerentesAdapter.Gerentes(
                    c.getString("data_id"),
                    c.getString("data_login")
            ));

        }


    }

    //ROTINA PRA EXIBIR MENSAGENS
    public static void showToast(Context context, String message){
        // Uses the short duration. Toast needs a valid context and must be shown from a thread
        // with a Looper, normally the UI thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    //CRIA ARRAY DA BUSCA DE DADOS DO COLABORADOR NO CADASTRO DO COLABORADOR
    public static void Cria_Lista_Cadastro_Colaboradores(String dados) throws JSONException {
        // Unlike the list routines above, this reads the singular "colaborador" array, which
        // normally holds the one collaborator being edited.
        ColaboradoresCadastroAdapter.arraylistColaboradoresCadastro.clear();
        JSONObject jsonObj = new JSONObject(dados);

        JSONArray JsonArrayColaboradores = jsonObj.getJSONArray("colaborador");

        // Reset before the loop. Ids are added back at the end of each pass when data_situacao is
        // "1".
        ConfigModel.Configmodel.CheckBloqueio="";

        for (int i = 0; i < JsonArrayColaboradores.length(); i++) {
            JSONObject c = JsonArrayColaboradores.getJSONObject(i);

            //AO VIVO VAMOS VER QUAL CHECKBOX MARCAR
            String ao_vivo_vencedor_centavo = "0";
            String ao_vivo_vencedor_percentual = "0";
            String ao_vivo_mais_centavo = "0";
            String ao_vivo_mais_percentual = "0";

            String ao_vivo_vencedor_centavo_valor = "0";
            String ao_vivo_vencedor_percentual_valor = "0";
            String ao_vivo_mais_centavo_valor = "0";
            String ao_vivo_mais_percentual_valor = "0";
            // Each betting mode is turned into a pair of checkbox flags plus their values. A
            // cotacao of "1" fills the centavo pair and "2" fills the percentual pair. Any other
            // code, or a disabled mode, leaves both flags and both values at "0". Example: apostar
            // "1", cotacao "2", valor "5" gives percentual "1" with value "5", and the centavo
            // pair stays "0"/"0".
            if(c.getString("data_apostar_ao_vivo").equals("1")){

                // The cotacao and valor keys are read only when the mode is enabled, so they may
                // be absent for a disabled mode without raising JSONException.
                if(c.getString("data_cotacao_ao_vivo").equals("1")){
                    ao_vivo_vencedor_centavo = "1";
                    ao_vivo_vencedor_centavo_valor = c.getString("data_cotacao_ao_vivo_valor");
                }
                if(c.getString("data_cotacao_ao_vivo").equals("2")){
                    ao_vivo_vencedor_percentual = "1";
                    ao_vivo_vencedor_percentual_valor = c.getString("data_cotacao_ao_vivo_valor");
                }
            }

            // The "mais" variant is decided on its own flags, so it can differ from the plain live
            // setting above.
            if(c.getString("data_apostar_ao_vivo_mais").equals("1")){

                if(c.getString("data_cotacao_ao_vivo_mais").equals("1")){
                    ao_vivo_mais_centavo = "1";
                    ao_vivo_mais_centavo_valor = c.getString("data_cotacao_ao_vivo_mais_valor");
                }
                if(c.getString("data_cotacao_ao_vivo_mais").equals("2")){
                    ao_vivo_mais_percentual = "1";
                    ao_vivo_mais_percentual_valor = c.getString("data_cotacao_ao_vivo_mais_valor");
                }
            }
            //FIM AO VIVO

            //PRÉ JOGO VAMOS VER QUAL CHECKBOX MARCAR
            String pre_vencedor_centavo = "0";
            String pre_vencedor_percentual = "0";
            String pre_mais_centavo = "0";
            String pre_mais_percentual = "0";

            String pre_vencedor_centavo_valor = "0";
            String pre_vencedor_percentual_valor = "0";
            String pre_mais_centavo_valor = "0";
            String pre_mais_percentual_valor = "0";

            // Pre-game uses the same code values: "1" for centavo and "2" for percentual.
            if(c.getString("data_apostar_pre").equals("1")){

                if(c.getString("data_cotacao_pre").equals("1")){
                    pre_vencedor_centavo = "1";
                    pre_vencedor_centavo_valor = c.getString("data_cotacao_pre_valor");
                }
                if(c.getString("data_cotacao_pre").equals("2")){
                    pre_vencedor_percentual = "1";
                    pre_vencedor_percentual_valor = c.getString("data_cotacao_pre_valor");
                }
            }

            if(c.getString("data_apostar_pre_mais").equals("1")){

                if(c.getString("data_cotacao_pre_mais").equals("1")){
                    pre_mais_centavo = "1";
                    pre_mais_centavo_valor = c.getString("data_cotacao_pre_mais_valor");
                }
                if(c.getString("data_cotacao_pre_mais").equals("2")){
                    pre_mais_percentual = "1";
                    pre_mais_percentual_valor = c.getString("data_cotacao_pre_mais_valor");
                }
            }
            //FIM PRÉ JOGO


            //BASQUETE VAMOS VER QUAL CHECKBOX MARCAR
            String basquete_vencedor_centavo = "0";
            String basquete_vencedor_percentual = "0";

            String basquete_vencedor_centavo_valor = "0";
            String basquete_vencedor_percentual_valor = "0";

            // Basketball has only the winner pair, so just two flags and two values are derived.
            if(c.getString("data_apostar_basquete").equals("1")){

                if(c.getString("data_cotacao_basquete").equals("1")){
                    basquete_vencedor_centavo = "1";
                    basquete_vencedor_centavo_valor = c.getString("data_cotacao_basquete_valor");
                }
                if(c.getString("data_cotacao_basquete").equals("2")){
                    basquete_vencedor_percentual = "1";
                    basquete_vencedor_percentual_valor = c.getString("data_cotacao_basquete_valor");
                }
            }
            //FIM BASQUETE

            //UFC VAMOS VER QUAL CHECKBOX MARCAR
            String ufc_vencedor_centavo = "0";
            String ufc_vencedor_percentual = "0";

            String ufc_vencedor_centavo_valor = "0";
            String ufc_vencedor_percentual_valor = "0";

            // UFC follows the same one-pair scheme as basketball.
            if(c.getString("data_apostar_ufc").equals("1")){

                if(c.getString("data_cotacao_ufc").equals("1")){
                    ufc_vencedor_centavo = "1";
                    ufc_vencedor_centavo_valor = c.getString("data_cotacao_ufc_valor");
                }
                if(c.getString("data_cotacao_ufc").equals("2")){
                    ufc_vencedor_percentual = "1";
                    ufc_vencedor_percentual_valor = c.getString("data_cotacao_ufc_valor");
                }
            }
            //FIM UFC

            //LIMITE
            String limite_ativar_saldo_apostas_colaborador = "0";
            String limite_valor_saldo_apostas_colaborador = "0";

            String limite_ativar_saldo_apostas_confronto = "0";
            String limite_valor_saldo_apostas_confronto = "0";
            // A limit value is copied only when its enable flag is "1"; otherwise both flag and
            // value stay "0", and the value key is not read.
            if(c.getString("data_limite_ativar_saldo_apostas_colaborador").equals("1")){
                limite_ativar_saldo_apostas_colaborador = "1";
                limite_valor_saldo_apostas_colaborador = c.getString("data_limite_valor_saldo_apostas_colaborador");
            }

            if(c.getString("data_limite_ativar_saldo_apostas_confronto").equals("1")){
                limite_ativar_saldo_apostas_confronto = "1";
                limite_valor_saldo_apostas_confronto = c.getString("data_limite_valor_saldo_apostas_confronto");
            }
            //FIM LIMITE

            //OUTROS
            String outros_ativar_1dia_colaborador = "0";
            String outros_ativar_2dias_colaborador = "0";
            String outros_ativar_3dias_colaborador = "0";
            String outros_ativar_4dias_colaborador = "0";
            String outros_ativar_5dias_colaborador = "0";
            String outros_ativar_tudo_colaborador = "0";
            String outros_ativar_pgmto_caixa_colaborador = "0";
            String outros_ativar_reimpressao_colaborador = "0";
            String outros_ativar_regras_colaborador = "0";
            String outros_ativar_cancelar_colaborador = "0";
            String outros_tempo_cancelar_colaborador = "0";
            String outros_ativar_senha_caixa_colaborador = "0";

            //VEFIFICA O LIMITE DE DIAS QUE MARCA
            if(c.getString("data_outros_qtd_dias_colaborador").equals("1")){
                outros_ativar_1dia_colaborador = "1";
            }else if(c.getString("data_outros_qtd_dias_colaborador").equals("2")){
                outros_ativar_2dias_colaborador = "1";
            }else if(c.getString("data_outros_qtd_dias_colaborador").equals("3")){
                outros_ativar_3dias_colaborador = "1";
            }else if(c.getString("data_outros_qtd_dias_colaborador").equals("4")){
                outros_ativar_4dias_colaborador = "1";
            }else if(c.getString("data_outros_qtd_dias_colaborador").equals("5")){
                outros_ativar_5dias_colaborador = "1";
            }else{
                outros_ativar_tudo_colaborador = "1";
            }
            //FIM VEFIFICA O LIMITE DE DIAS QUE MARCA


            if(c.getString("data_outros_ativar_pgmto_caixa_colaborador").equals("1")){
                outros_ativar_pgmto_caixa_colaborador = "1";
            }
            if(c.getString("data_outros_ativar_reimpresssao_colaborador").equals("1")){
                outros_ativar_reimpressao_colaborador = "1";
            }
            if(c.getString("data_outros_ativar_regras_colaborador").equals("1")){
                outros_ativar_regras_colaborador = "1";
            }
            // The cancel time is read only when canceling is enabled; otherwise it is passed on as
            // "0".
            if(c.getString("data_outros_ativar_cancelar_colaborador").equals("1")){
                outros_ativar_cancelar_colaborador = "1";
                outros_tempo_cancelar_colaborador = c.getString("data_outros_tempo_cancelar_colaborador");
            }
            if(c.getString("data_outros_ativar_senha_caixa_colaborador").equals("1")){
                outros_ativar_senha_caixa_colaborador = "1";
            }
            //FIM OUTROS


            ColaboradoresCadastroAdapter.arraylistColaboradoresCadastro.add(new ColaboradoresCadastroAdapter.ColaboradoresCadastro(
                    c.getString("data_id"),
                    c.getString("data_login"),
                    c.getString("data_senha"),
                    c.getString("data_situacao"),
                    c.getString("data_nivel_acesso"),
                    c.getString("data_controle_saldo"),


                    c.getString("data_valor_aposta_minimo"),
                    c.getString("data_valor_aposta_maximo"),
                    c.getString("data_comissao_todas_as_apostas"),
                    c.getString("data_comissao_uma_aposta"),
                    c.getString("data_comissao_duas_aposta"),
                    c.getString("data_comissao_tres_aposta"),
                    c.getString("data_comissao_quatro_aposta"),
                    c.getString("data_comissao_cinco_aposta"),
                    c.getString("data_comissao_seis_aposta"),

                    c.getString("data_comissao_ao_vivo"),
                    c.getString("data_comissao_calcular_comissao"),
                    c.getString("data_comissao_lancar_caixa"),
                    c.getString("data_comissao_exibir_bilhete"),

                    c.getString("data_apostar_ao_vivo"),
                    ao_vivo_vencedor_centavo,
                    ao_vivo_vencedor_percentual,
                    ao_vivo_vencedor_centavo_valor,
                    ao_vivo_vencedor_percentual_valor,

                    c.getString("data_apostar_ao_vivo_mais"),
                    ao_vivo_mais_centavo,
                    ao_vivo_mais_percentual,
                    ao_vivo_mais_centavo_valor,
                    ao_vivo_mais_percentual_valor,

                    c.getString("data_cotacao_minima_ao_vivo"),
                    c.getString("data_cotacao_maxima_ao_vivo"),
                    c.getString("data_cotacao_minima_1_ao_vivo"),
                    c.getString("data_tempo1_ao_vivo"),
                    c.getString("data_tempo2_ao_vivo"),


                    c.getString("data_apostar_intervalo"),

                    c.getString("data_apostar_pre"),
                    pre_vencedor_centavo,
                    pre_vencedor_percentual,
                    pre_vencedor_centavo_valor,
                    pre_vencedor_percentual_valor,

                    c.getString("data_apostar_pre_mais"),
                    pre_mais_centavo,
                    pre_mais_percentual,
                    pre_mais_centavo_valor,
                    pre_mais_percentual_valor,

                    c.getString("data_cotacao_minima_pre"),
                    c.getString("data_cotacao_maxima_pre"),
                    c.getString("data_cotacao_minima_1_pre_jogo"),


                    c.getString("data_apostar_basquete"),
                    basquete_vencedor_centavo,
                    basquete_vencedor_percentual,
                    basquete_vencedor_centavo_valor,
                    basquete_vencedor_percentual_valor,
                    c.getString("data_cotacao_minima_basquete"),
                    c.getString("data_cotacao_maxima_basquete"),


                    c.getString("data_apostar_ufc"),
                    ufc_vencedor_centavo,
                    ufc_vencedor_percentual,
                    ufc_vencedor_centavo_valor,
                    ufc_vencedor_percentual_valor,
                    c.getString("data_cotacao_minima_ufc"),
                    c.getString("data_cotacao_maxima_ufc"),

                    c.getString("data_limite_cotacao_simples"),
                    c.getString("data_limite_cotacao_multiplas"),
                    c.getString("data_limite_qtd_minima"),
                    c.getString("data_limite_qtd_maxima"),
                    limite_ativar_saldo_apostas_colaborador,
                    limite_valor_saldo_apostas_colaborador,
                    limite_ativar_saldo_apostas_confronto,
                    limite_valor_saldo_apostas_confronto,
                    c.getString("data_pgmto_maximo_qtd"),
                    c.getString("data_pgmto_maximo_valor"),

                    outros_ativar_1dia_colaborador,
                    outros_ativar_2dias_colaborador,
                    outros_ativar_3dias_colaborador,
                    outros_ativar_4dias_colaborador,
                    outros_ativar_5dias_colaborador,
                    outros_ativar_tudo_colaborador,
                    outros_ativar_pgmto_caixa_colaborador,
                    outros_ativar_reimpressao_colaborador,
                    outros_ativar_regras_colaborador,
                    outros_ativar_cancelar_colaborador,
                    outros_tempo_cancelar_colaborador,
                    outros_ativar_senha_caixa_colaborador
            ));

            // Same id format as the aggregate routine. For example, collaborator id 4 with
            // data_situacao "1" makes CheckBloqueio "4|".
            if(c.getString("data_situacao").equals("1")){
                ConfigModel.Configmodel.CheckBloqueio = ConfigModel.Configmodel.CheckBloqueio + c.getString("data_id") + "|";
            }        }


    }

}
