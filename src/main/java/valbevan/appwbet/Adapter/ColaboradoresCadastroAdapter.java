/*
 * Binds a list of collaborator records to rows of R.layout.lista_colaboradores, showing each
 * record's id and login next to a switch that toggles its situacao and an edit icon that opens
 * ColaboradoresEditarActivity. The nested ColaboradoresCadastro class is a plain holder of String
 * settings, filled by position through its constructor. The adapter's constructor stores the row
 * list in a static field, and getView and both click listeners read rows from that field by
 * position. A switch click sends the new situacao through TaskBloquear.Colaborador and then writes
 * it, by id, into the static arraylistColaboradoresCadastro. Whether each control is shown depends
 * on the global ConfigModel.Configmodel and, for the switch, also on the row's nivel_acesso.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.ColaboradoresEditarActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskBloquear;

/**
 * The row list reaches ArrayAdapter through super, which uses it for count and items, but getView
 * reads rows from the static itemsColaboradoresCadastro instead. The two agree only while this
 * instance is the one most recently constructed. The many instance fields are scratch copies that
 * every getView call overwrites, so at any moment they hold the values of the row bound last, not
 * the row under a click.
 */
public class ColaboradoresCadastroAdapter extends ArrayAdapter<ColaboradoresCadastroAdapter.ColaboradoresCadastro> implements Filterable{

    /**
     * Static, so every adapter instance shares it, and each constructor call replaces it with that
     * instance's list. getView, the switch listener and the edit listener all index into it with
     * the row position, so the position must be within its size when they run.
     */
    public static List<ColaboradoresCadastro> itemsColaboradoresCadastro ;
    public static ColaboradoresCadastroAdapter adapterColaboradoresCadastro ;
    /**
     * Used for the TaskBloquear call and for building and starting the edit Intent. Row inflation
     * uses ArrayAdapter's getContext() instead, which returns the same context passed to super.
     */
    public Context context;
    /**
     * Looked up again on every getView call, so after binding several rows these refer to the
     * views of the last row returned. Only Id and Login get text in this class; borda and borda1
     * are looked up with no further change here.
     */
    public TextView Id,Login,borda,borda1;
    /**
     * A field with the same simple name as the nested type. Java prefers a variable over a type
     * when a name could mean either. So the ColaboradoresCadastro.getX() calls in getView call
     * instance getters on this field, the row being bound, not anything static on the class.
     */
    public ColaboradoresCadastro ColaboradoresCadastro;
    /**
     * Copy of the bound row's situacao, read only to set the switch's checked state. The click
     * listener does not use it. At click time the listener reads the situacao from the list again,
     * because by then this field may hold another row's value.
     */
    public String Situacao;
    /**
     * The block/activate switch of the row bound last. getView resets its visibility, checked
     * state, tag and listener on each bind, so a recycled row view carries nothing over from its
     * earlier row.
     */
    public SwitchCompat btnBloquear_ativar;
    /**
     * Edit icon of the row bound last. Its click listener is replaced on each bind, so it always
     * targets the position given to that bind.
     */
    public ImageView btnEditar;
    public RelativeLayout layout;
    /**
     * The row's access level as a String, compared with "3" and "4" in getView. The logged-in
     * level in ConfigModel.Configmodel.Nivel_Acesso is compared as an int. The two are different
     * types and are never compared with each other directly.
     */
    public String Nivel_Acesso;
    public String Controle_Saldo;
    /**
     * Copy of the row's senha. The edit click does not use this copy; it reads the senha from the
     * list by position and puts that in the Intent.
     */
    public String Senha;
    /**
     * Each of these gets the matching value of the row being bound in getView and is overwritten
     * on the next bind. Nothing else in this class reads them.
     */
    public String Valor_Aposta_Minima,Comissao_Quatro_Aposta,Comissao_Duas_Aposta,Comissao_Uma_Aposta, Comissao_Seis_Aposta,Comissao_Tres_Aposta,Comissao_Ao_Vivo,Comissao_Todas_As_Apostas,Valor_Aposta_Maxima,Comissao_Exibir_Bilhete,Comissao_Lancar_Caixa,
            Comissao_Calcular_Comissao,
            Comissao_Cinco_Aposta,
            Ao_vivo_ativar,
            Ao_vivo_vencedor_centavo,
            Ao_vivo_vencedor_percentual,
            Ao_vivo_vencedor_centavo_valor,
            Ao_vivo_vencedor_percentual_valor,
            Ao_vivo_mais_ativar,Ao_vivo_mais_centavo,Ao_vivo_mais_percentual,Ao_vivo_mais_centavo_valor,Ao_vivo_mais_percentual_valor,Ao_vivo_minima_pago,Ao_vivo_maxima_pago ,
            Ao_vivo_minima_pago_1_aposta, Ao_vivo_tempo1,
            Ao_vivo_tempo2,
            Ao_vivo_apostar_intervalo,
            Pre_ativar,
            Pre_vencedor_centavo,
            Pre_vencedor_percentual,
            Pre_vencedor_centavo_valor,
            Pre_vencedor_percentual_valor,
            Pre_mais_ativar,
            Pre_mais_centavo,
            Pre_mais_percentual,
            Pre_mais_centavo_valor,
            Pre_mais_percentual_valor,
            Pre_minima_pago,
            Pre_maxima_pago,
            Pre_minima_pago_1_aposta,
            Basquete_ativar,
            Basquete_vencedor_centavo,
            Basquete_vencedor_percentual,
            Basquete_vencedor_centavo_valor,
            Basquete_vencedor_percentual_valor,
            Basquete_minima_pago,
            Basquete_maxima_pago,
            Ufc_ativar,
            Ufc_vencedor_centavo,
            Ufc_vencedor_percentual,
            Ufc_vencedor_centavo_valor,
            Ufc_vencedor_percentual_valor,
            Ufc_minima_pago,
            Ufc_maxima_pago ,
            Limite_cotacao_simples,Limite_cotacao_multiplas,
            Limite_qtd_minima,
            Limite_qtd_maxima,
            Limite_ativar_saldo_apostas_colaborador,
            Limite_valor_saldo_apostas_colaborador,
            Limite_ativar_saldo_apostas_confronto,
            Limite_valor_saldo_apostas_confronto,
            Pgmto_maximo_qtd,
            Pgmto_maximo_valor,
            Outros_colaborador_1dia,
            Outros_colaborador_2dias,
            Outros_colaborador_3dias,
            Outros_colaborador_4dias,
            Outros_colaborador_5dias,
            Outros_colaborador_tudo,
            Outros_colaborador_pgmto_caixa,
            Outros_colaborador_reimpressao,
            Outros_colaborador_regras,
            Outros_colaborador_cancelar,
            Outros_colaborador_tempo_cancelar,
            Outros_colaborador_senha_caixa;
    public static ArrayList<ColaboradoresCadastro> FilterColaboradoresCadastro  = new ArrayList<ColaboradoresCadastro>();
    /**
     * Static list searched by id in ajusta_Array_Colaborador after a switch click. Entries here
     * change only through that method. A row shown by this adapter reflects the change only if the
     * same object also sits in itemsColaboradoresCadastro.
     */
    public static ArrayList<ColaboradoresCadastro> arraylistColaboradoresCadastro = new ArrayList<ColaboradoresCadastro>();
    public static ArrayList<ColaboradoresCadastro> listColaboradoresCadastro = new ArrayList<ColaboradoresCadastro>();

    /**
     * Mutable record with one String per setting, all public. It can be changed through
     * setSituacao or by writing its fields directly. Nothing here parses the values; flags such as
     * situacao are compared as text ("0", "1", "3", "4") where they are used.
     */
    public static class ColaboradoresCadastro {

        /**
         * Every setting is kept as text, including ones named like amounts, percentages, times and
         * on/off flags. Any numeric reading or validation happens outside this class, and a null
         * here stays null until some caller dereferences it.
         */
        public String
                id,
                login,
                senha,
                situacao,
                nivel_acesso,
                controle_saldo,
                valor_aposta_minima,
                valor_aposta_maxima,
                comissao_todas_as_apostas,
                comissao_uma_aposta,
                comissao_duas_aposta,
                comissao_tres_aposta,
                comissao_quatro_aposta,
                comissao_cinco_aposta,
                comissao_seis_aposta,
                comissao_ao_vivo,
                comissao_calcular_comissao,
                comissao_lancar_caixa,
                comissao_exibir_bilhete,
                ao_vivo_ativar,
                ao_vivo_vencedor_centavo,
                ao_vivo_vencedor_percentual,
                ao_vivo_vencedor_centavo_valor,
                ao_vivo_vencedor_percentual_valor,
                ao_vivo_mais_ativar,
                ao_vivo_mais_centavo,
                ao_vivo_mais_percentual,
                ao_vivo_mais_centavo_valor,
                ao_vivo_mais_percentual_valor,
                ao_vivo_minima_pago,
                ao_vivo_maxima_pago,
                ao_vivo_minima_pago_1_aposta,
                ao_vivo_tempo1,
                ao_vivo_tempo2,
                ao_vivo_apostar_intervalo,
                pre_ativar,
                pre_vencedor_centavo,
                pre_vencedor_percentual,
                pre_vencedor_centavo_valor,
                pre_vencedor_percentual_valor,
                pre_mais_ativar,
                pre_mais_centavo,
                pre_mais_percentual,
                pre_mais_centavo_valor,
                pre_mais_percentual_valor,
                pre_minima_pago,
                pre_maxima_pago,
                pre_minima_pago_1_aposta,
                basquete_ativar,
                basquete_vencedor_centavo,
                basquete_vencedor_percentual,
                basquete_vencedor_centavo_valor,
                basquete_vencedor_percentual_valor,
                basquete_minima_pago,
                basquete_maxima_pago,
                ufc_ativar,
                ufc_vencedor_centavo,
                ufc_vencedor_percentual,
                ufc_vencedor_centavo_valor,
                ufc_vencedor_percentual_valor,
                ufc_minima_pago,
                ufc_maxima_pago,
                limite_cotacao_simples,
                limite_cotacao_multiplas,
                limite_qtd_minima,
                limite_qtd_maxima,
                limite_ativar_saldo_apostas_colaborador,
                limite_valor_saldo_apostas_colaborador,
                limite_ativar_saldo_apostas_confronto,
                limite_valor_saldo_apostas_confronto,
                pgmto_maximo_qtd,
                pgmto_maximo_valor,
                outros_colaborador_1dia,
                outros_colaborador_2dias,
                outros_colaborador_3dias,
                outros_colaborador_4dias,
                outros_colaborador_5dias,
                outros_colaborador_tudo,
                outros_colaborador_pgmto_caixa,
                outros_colaborador_reimpressao,
                outros_colaborador_regras,
                outros_colaborador_cancelar,
                outros_colaborador_tempo_cancelar,
                outros_colaborador_senha_caixa;


        /**
         * Every parameter is a String and is taken by position. Swapping two arguments at a call
         * site still compiles and silently stores each value in the other's field. The parameter
         * order matches the field declaration order above, so new settings have to be added at the
         * same position in the field list, the parameter list and every caller.
         */
        public ColaboradoresCadastro(String id,
                                     String login,
                                     String senha,
                                     String situacao,
                                     String nivel_acesso,
                                     String controle_saldo,
                                     String valor_aposta_minima,
                                     String valor_aposta_maxima,
                                     String comissao_todas_as_apostas,
                                     String comissao_uma_aposta,
                                     String comissao_duas_aposta,
                                     String comissao_tres_aposta,
                                     String comissao_quatro_aposta,
                                     String comissao_cinco_aposta,
                                     String comissao_seis_aposta,
                                     String comissao_ao_vivo,
                                     String comissao_calcular_comissao,
                                     String comissao_lancar_caixa,
                                     String comissao_exibir_bilhete,
                                     String ao_vivo_ativar,
                                     String ao_vivo_vencedor_centavo,
                                     String ao_vivo_vencedor_percentual,
                                     String ao_vivo_vencedor_centavo_valor,
                                     String ao_vivo_vencedor_percentual_valor,
                                     String ao_vivo_mais_ativar,
                                     String ao_vivo_mais_centavo,
                                     String ao_vivo_mais_percentual,
                                     String ao_vivo_mais_centavo_valor,
                                     String ao_vivo_mais_percentual_valor,
                                     String ao_vivo_minima_pago,
                                     String ao_vivo_maxima_pago,
                                     String ao_vivo_minima_pago_1_aposta,
                                     String ao_vivo_tempo1,
                                     String ao_vivo_tempo2,
                                     String ao_vivo_apostar_intervalo,
                                     String pre_ativar,
                                     String pre_vencedor_centavo,
                                     String pre_vencedor_percentual,
                                     String pre_vencedor_centavo_valor,
                                     String pre_vencedor_percentual_valor,
                                     String pre_mais_ativar,
                                     String pre_mais_centavo,
                                     String pre_mais_percentual,
                                     String pre_mais_centavo_valor,
                                     String pre_mais_percentual_valor,
                                     String pre_minima_pago,
                                     String pre_maxima_pago,
                                     String pre_minima_pago_1_aposta,
                                     String basquete_ativar,
                                     String basquete_vencedor_centavo,
                                     String basquete_vencedor_percentual,
                                     String basquete_vencedor_centavo_valor,
                                     String basquete_vencedor_percentual_valor,
                                     String basquete_minima_pago,
                                     String basquete_maxima_pago,
                                     String ufc_ativar,
                                     String ufc_vencedor_centavo,
                                     String ufc_vencedor_percentual,
                                     String ufc_vencedor_centavo_valor,
                                     String ufc_vencedor_percentual_valor,
                                     String ufc_minima_pago,
                                     String ufc_maxima_pago,
                                     String limite_cotacao_simples,
                                     String limite_cotacao_multiplas,
                                     String limite_qtd_minima,
                                     String limite_qtd_maxima,
                                     String limite_ativar_saldo_apostas_colaborador,
                                     String limite_valor_saldo_apostas_colaborador,
                                     String limite_ativar_saldo_apostas_confronto,
                                     String limite_valor_saldo_apostas_confronto,
                                     String pgmto_maximo_qtd,
                                     String pgmto_maximo_valor,
                                     String outros_colaborador_1dia,
                                     String outros_colaborador_2dias,
                                     String outros_colaborador_3dias,
                                     String outros_colaborador_4dias,
                                     String outros_colaborador_5dias,
                                     String outros_colaborador_tudo,
                                     String outros_colaborador_pgmto_caixa,
                                     String outros_colaborador_reimpressao,
                                     String outros_colaborador_regras,
                                     String outros_colaborador_cancelar,
                                     String outros_colaborador_tempo_cancelar,
                                     String outros_colaborador_senha_caixa) {
            // Each argument is stored as given, with no trimming, parsing or null check. A null
            // situacao or nivel_acesso is accepted here but makes getView throw when it calls
            // equals on it.
            this.id = id;
            this.login = login;
            this.senha = senha;
            // situacao is the only field with a setter. A switch click changes it through
            // ajusta_Array_Colaborador, and getView reads it to set the switch state.
            this.situacao = situacao;
            this.nivel_acesso =  nivel_acesso;
            this.controle_saldo = controle_saldo;
            this.valor_aposta_minima = valor_aposta_minima;
            this.valor_aposta_maxima = valor_aposta_maxima;
            this.comissao_todas_as_apostas = comissao_todas_as_apostas;
            this.comissao_uma_aposta = comissao_uma_aposta;
            this.comissao_duas_aposta = comissao_duas_aposta;
            this.comissao_tres_aposta = comissao_tres_aposta;
            this.comissao_quatro_aposta = comissao_quatro_aposta;
            this.comissao_cinco_aposta = comissao_cinco_aposta;
            this.comissao_seis_aposta = comissao_seis_aposta;
            this.comissao_ao_vivo = comissao_ao_vivo;
            this.comissao_calcular_comissao = comissao_calcular_comissao;
            this.comissao_lancar_caixa = comissao_lancar_caixa;
            this.comissao_exibir_bilhete = comissao_exibir_bilhete;
            this.ao_vivo_ativar = ao_vivo_ativar;
            this.ao_vivo_vencedor_centavo = ao_vivo_vencedor_centavo;
            this.ao_vivo_vencedor_percentual = ao_vivo_vencedor_percentual;
            this.ao_vivo_vencedor_centavo_valor = ao_vivo_vencedor_centavo_valor;
            this.ao_vivo_vencedor_percentual_valor = ao_vivo_vencedor_percentual_valor;
            this.ao_vivo_mais_ativar = ao_vivo_mais_ativar;
            this.ao_vivo_mais_centavo = ao_vivo_mais_centavo;
            this.ao_vivo_mais_percentual = ao_vivo_mais_percentual;
            this.ao_vivo_mais_centavo_valor = ao_vivo_mais_centavo_valor;
            this.ao_vivo_mais_percentual_valor = ao_vivo_mais_percentual_valor;
            this.ao_vivo_minima_pago = ao_vivo_minima_pago;
            this.ao_vivo_maxima_pago = ao_vivo_maxima_pago;
            this.ao_vivo_minima_pago_1_aposta = ao_vivo_minima_pago_1_aposta;
            this.ao_vivo_tempo1 =  ao_vivo_tempo1;
            this.ao_vivo_tempo2 = ao_vivo_tempo2;
            this.ao_vivo_apostar_intervalo = ao_vivo_apostar_intervalo;
            this.pre_ativar = pre_ativar;
            this.pre_vencedor_centavo = pre_vencedor_centavo;
            this.pre_vencedor_percentual =  pre_vencedor_percentual;
            this.pre_vencedor_centavo_valor = pre_vencedor_centavo_valor;
            this.pre_vencedor_percentual_valor = pre_vencedor_percentual_valor;
            this.pre_mais_ativar = pre_mais_ativar;
            this.pre_mais_centavo = pre_mais_centavo;
            this.pre_mais_percentual = pre_mais_percentual;
            this.pre_mais_centavo_valor =  pre_mais_centavo_valor;
            this.pre_mais_percentual_valor = pre_mais_percentual_valor;
            this.pre_minima_pago = pre_minima_pago;
            this.pre_maxima_pago = pre_maxima_pago;
            this.pre_minima_pago_1_aposta = pre_minima_pago_1_aposta;
            this.basquete_ativar = basquete_ativar;
            this.basquete_vencedor_centavo = basquete_vencedor_centavo;
            this.basquete_vencedor_percentual = basquete_vencedor_percentual;
            this.basquete_vencedor_centavo_valor = basquete_vencedor_centavo_valor;
            this.basquete_vencedor_percentual_valor =  basquete_vencedor_percentual_valor;
            this.basquete_minima_pago = basquete_minima_pago;
            this.basquete_maxima_pago = basquete_maxima_pago;
            this.ufc_ativar = ufc_ativar;
            this.ufc_vencedor_centavo = ufc_vencedor_centavo;
            this.ufc_vencedor_percentual =  ufc_vencedor_percentual;
            this.ufc_vencedor_centavo_valor = ufc_vencedor_centavo_valor;
            this.ufc_vencedor_percentual_valor = ufc_vencedor_percentual_valor;
            this.ufc_minima_pago = ufc_minima_pago;
            this.ufc_maxima_pago = ufc_maxima_pago;
            this.limite_cotacao_simples =  limite_cotacao_simples;
            this.limite_cotacao_multiplas = limite_cotacao_multiplas;
            this.limite_qtd_minima = limite_qtd_minima;
            this.limite_qtd_maxima = limite_qtd_maxima;
            this.limite_ativar_saldo_apostas_colaborador = limite_ativar_saldo_apostas_colaborador;
            this.limite_valor_saldo_apostas_colaborador = limite_valor_saldo_apostas_colaborador;
            this.limite_ativar_saldo_apostas_confronto =  limite_ativar_saldo_apostas_confronto;
            this.limite_valor_saldo_apostas_confronto = limite_valor_saldo_apostas_confronto;
            this.pgmto_maximo_qtd = pgmto_maximo_qtd;
            this.pgmto_maximo_valor = pgmto_maximo_valor;
            this.outros_colaborador_1dia = outros_colaborador_1dia;
            this.outros_colaborador_2dias = outros_colaborador_2dias;
            this.outros_colaborador_3dias = outros_colaborador_3dias;
            this.outros_colaborador_4dias = outros_colaborador_4dias;
            this.outros_colaborador_5dias = outros_colaborador_5dias;
            this.outros_colaborador_tudo = outros_colaborador_tudo;
            this.outros_colaborador_pgmto_caixa = outros_colaborador_pgmto_caixa;
            this.outros_colaborador_reimpressao = outros_colaborador_reimpressao;
            this.outros_colaborador_regras = outros_colaborador_regras;
            this.outros_colaborador_cancelar = outros_colaborador_cancelar;
            this.outros_colaborador_tempo_cancelar = outros_colaborador_tempo_cancelar;
            this.outros_colaborador_senha_caixa = outros_colaborador_senha_caixa;
        }

        /**
         * The id is the key ajusta_Array_Colaborador matches on, with equals called on the stored
         * value. A null id stored in any entry of arraylistColaboradoresCadastro that the scan
         * reaches throws there.
         */
        public String getId() {
            return id;
        }

        public String getLogin() {
            return login;
        }

        /**
         * Returned as stored and passed unchanged as the "senha" extra when the edit icon is
         * clicked.
         */
        public String getSenha() {
            return senha;
        }

        /**
         * Compared with "0" in getView to set the switch, and with "1" in the click listener to
         * choose the value sent.
         */
        public String getSituacao() {
            return situacao;
        }

        public String getNivel_acesso() {
            return nivel_acesso;
        }

        public String getControle_saldo() {
            return controle_saldo;
        }

        /**
         * The only setter in the class. It is called by ajusta_Array_Colaborador after a switch
         * click and leaves the other fields untouched.
         */
        public void setSituacao(String situacao) {
            this.situacao = situacao;
        }

        public String getValor_aposta_minima() {
            return valor_aposta_minima;
        }

        public String getValor_aposta_maxima() {
            return valor_aposta_maxima;
        }

        public String getComissao_todas_as_apostas() {
            return comissao_todas_as_apostas;
        }

        /**
         * The getter name ends in apostas while the field it returns ends in aposta. The same
         * naming holds for the duas to seis getters below, so searching for the field name alone
         * will not find these callers.
         */
        public String getComissao_uma_apostas() {
            return comissao_uma_aposta;
        }

        public String getComissao_duas_apostas() {
            return comissao_duas_aposta;
        }

        public String getComissao_tres_apostas() {
            return comissao_tres_aposta;
        }

        public String getComissao_quatro_apostas() {
            return comissao_quatro_aposta;
        }

        public String getComissao_cinco_apostas() {
            return comissao_cinco_aposta;
        }

        public String getComissao_seis_apostas() {
            return comissao_seis_aposta;
        }

        public String getComissao_ao_vivo() {
            return comissao_ao_vivo;
        }

        public String getComissao_calcular_comissao() {
            return comissao_calcular_comissao;
        }

        public String getComissao_lancar_caixa() {
            return comissao_lancar_caixa;
        }

        public String getComissao_exibir_bilhete() {
            return comissao_exibir_bilhete;
        }

        /**
         * The getters from here to the end of the class each return one field unchanged, with no
         * conversion and no default for null.
         */
        public String getAo_vivo_ativar() {
            return ao_vivo_ativar;
        }

        public String getAo_vivo_vencedor_centavo() {
            return ao_vivo_vencedor_centavo;
        }

        public String getAo_vivo_vencedor_percentual() {
            return ao_vivo_vencedor_percentual;
        }

        public String getAo_vivo_vencedor_centavo_valor() {
            return ao_vivo_vencedor_centavo_valor;
        }

        public String getAo_vivo_vencedor_percentual_valor() {
            return ao_vivo_vencedor_percentual_valor;
        }

        public String getAo_vivo_mais_ativar() {
            return ao_vivo_mais_ativar;
        }

        public String getAo_vivo_mais_centavo() {
            return ao_vivo_mais_centavo;
        }

        public String getAo_vivo_mais_percentual() {
            return ao_vivo_mais_percentual;
        }

        public String getAo_vivo_mais_centavo_valor() {
            return ao_vivo_mais_centavo_valor;
        }

        public String getAo_vivo_mais_percentual_valor() {
            return ao_vivo_mais_percentual_valor;
        }

        public String getAo_vivo_minima_pago() {
            return ao_vivo_minima_pago;
        }

        public String getAo_vivo_maxima_pago() {
            return ao_vivo_maxima_pago;
        }

        public String getAo_vivo_minima_pago_1_aposta() {
            return ao_vivo_minima_pago_1_aposta;
        }

        public String getAo_vivo_tempo1() {
            return ao_vivo_tempo1;
        }

        public String getAo_vivo_tempo2() {
            return ao_vivo_tempo2;
        }

        public String getAo_vivo_apostar_intervalo() {
            return ao_vivo_apostar_intervalo;
        }

        public String getPre_ativar() {
            return pre_ativar;
        }

        public String getPre_vencedor_centavo() {
            return pre_vencedor_centavo;
        }

        public String getPre_vencedor_percentual() {
            return pre_vencedor_percentual;
        }

        public String getPre_vencedor_centavo_valor() {
            return pre_vencedor_centavo_valor;
        }

        public String getPre_vencedor_percentual_valor() {
            return pre_vencedor_percentual_valor;
        }

        public String getPre_mais_ativar() {
            return pre_mais_ativar;
        }

        public String getPre_mais_centavo() {
            return pre_mais_centavo;
        }

        public String getPre_mais_percentual() {
            return pre_mais_percentual;
        }

        public String getPre_mais_centavo_valor() {
            return pre_mais_centavo_valor;
        }

        public String getPre_mais_percentual_valor() {
            return pre_mais_percentual_valor;
        }

        public String getPre_minima_pago() {
            return pre_minima_pago;
        }

        public String getPre_maxima_pago() {
            return pre_maxima_pago;
        }

        public String getPre_minima_pago_1_aposta() {
            return pre_minima_pago_1_aposta;
        }

        public String getBasquete_ativar() {
            return basquete_ativar;
        }

        public String getBasquete_vencedor_centavo() {
            return basquete_vencedor_centavo;
        }

        public String getBasquete_vencedor_percentual() {
            return basquete_vencedor_percentual;
        }

        public String getBasquete_vencedor_centavo_valor() {
            return basquete_vencedor_centavo_valor;
        }

        public String getBasquete_vencedor_percentual_valor() {
            return basquete_vencedor_percentual_valor;
        }

        public String getBasquete_minima_pago() {
            return basquete_minima_pago;
        }

        public String getBasquete_maxima_pago() {
            return basquete_maxima_pago;
        }

        public String getUfc_ativar() {
            return ufc_ativar;
        }

        public String getUfc_vencedor_centavo() {
            return ufc_vencedor_centavo;
        }

        public String getUfc_vencedor_percentual() {
            return ufc_vencedor_percentual;
        }

        public String getUfc_vencedor_centavo_valor() {
            return ufc_vencedor_centavo_valor;
        }

        public String getUfc_vencedor_percentual_valor() {
            return ufc_vencedor_percentual_valor;
        }

        public String getUfc_minima_pago() {
            return ufc_minima_pago;
        }

        public String getUfc_maxima_pago() {
            return ufc_maxima_pago;
        }

        public String getLimite_cotacao_simples() {
            return limite_cotacao_simples;
        }

        public String getLimite_cotacao_multiplas() {
            return limite_cotacao_multiplas;
        }

        public String getLimite_qtd_minima() {
            return limite_qtd_minima;
        }

        public String getLimite_qtd_maxima() {
            return limite_qtd_maxima;
        }

        public String getLimite_ativar_saldo_apostas_colaborador() {
            return limite_ativar_saldo_apostas_colaborador;
        }

        public String getLimite_valor_saldo_apostas_colaborador() {
            return limite_valor_saldo_apostas_colaborador;
        }

        public String getLimite_ativar_saldo_apostas_confronto() {
            return limite_ativar_saldo_apostas_confronto;
        }

        public String getLimite_valor_saldo_apostas_confronto() {
            return limite_valor_saldo_apostas_confronto;
        }

        public String getPgmto_maximo_qtd() {
            return pgmto_maximo_qtd;
        }

        public String getPgmto_maximo_valor() {
            return pgmto_maximo_valor;
        }

        public String getOutros_colaborador_1dia() {
            return outros_colaborador_1dia;
        }

        public String getOutros_colaborador_2dias() {
            return outros_colaborador_2dias;
        }

        public String getOutros_colaborador_3dias() {
            return outros_colaborador_3dias;
        }

        public String getOutros_colaborador_4dias() {
            return outros_colaborador_4dias;
        }

        public String getOutros_colaborador_5dias() {
            return outros_colaborador_5dias;
        }

        public String getOutros_colaborador_tudo() {
            return outros_colaborador_tudo;
        }

        public String getOutros_colaborador_pgmto_caixa() {
            return outros_colaborador_pgmto_caixa;
        }

        public String getOutros_colaborador_reimpressao() {
            return outros_colaborador_reimpressao;
        }

        public String getOutros_colaborador_regras() {
            return outros_colaborador_regras;
        }

        public String getOutros_colaborador_cancelar() {
            return outros_colaborador_cancelar;
        }

        public String getOutros_colaborador_tempo_cancelar() {
            return outros_colaborador_tempo_cancelar;
        }

        /**
         * Last getter; getView copies its value into Outros_colaborador_senha_caixa like every
         * other setting.
         */
        public String getOutros_colaborador_senha_caixa() {
            return outros_colaborador_senha_caixa;
        }
    }

    /**
     * The view returned by the most recent getView call. Because it is a field and not a local, it
     * is overwritten on each call.
     */
    public View rowView = null;
    /**
     * textViewResourceId only goes to super. Rows built by getView always inflate
     * R.layout.lista_colaboradores, so this id has no effect on them.
     */
    public ColaboradoresCadastroAdapter(Context context, int textViewResourceId,
                                        ArrayList<ColaboradoresCadastro> objects) {
        // ArrayAdapter keeps this list for getCount and getItem. Since getView ignores getItem and
        // reads the static list, both must be the same list for rows and count to match.
        super(context, textViewResourceId, objects);
        this.context = context;

        // Assigns the static field through the instance. Constructing any other instance later
        // points all instances' getView and listeners at that instance's list.
        this.itemsColaboradoresCadastro = objects;

    }

    /**
     * Called by the list view for each visible row. It reuses convertView when given one, binds id
     * and login text, copies every setting of the row into the adapter's fields, then sets the
     * switch and edit icon's visibility and click behaviour.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reads the row straight from the static list rather than getItem(position). A position at
        // or beyond that list's size throws IndexOutOfBoundsException.
        ColaboradoresCadastro = itemsColaboradoresCadastro.get(position);
        // Reusing convertView avoids inflating a new layout for each row. Everything below must
        // therefore reset each state it touches, because a recycled view still shows what the
        // previous row set.
        rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false so the list view can add the row itself. Passing parent still
            // lets the layout's own layout parameters apply.
            rowView = inflater.inflate(R.layout.lista_colaboradores, parent, false);
        }

        // No view holder is kept, so these lookups run on every bind, recycled or not. If the
        // layout lacks one of these ids, findViewById returns null and the first call on that view
        // throws.
        Id = rowView.findViewById(R.id.id_Colab);

        Login = rowView.findViewById(R.id.login_Colab);

        btnBloquear_ativar  = rowView.findViewById(R.id.bloquar_ativar_Colab);

        btnEditar = rowView.findViewById(R.id.editar_Colab);



        // layout, borda and borda1 are looked up for each row; this class sets nothing further on
        // them.
        layout = rowView.findViewById(R.id.lColaboradores);

        borda = rowView.findViewById(R.id.backBorda);

        borda1 = rowView.findViewById(R.id.backBorda1);

        // The id and login are the only record values shown as text. All other settings are copied
        // into fields below but never reach a view.
        Id.setText(ColaboradoresCadastro.getId());


        //populando para fazer comparação
        Situacao = ColaboradoresCadastro.getSituacao();

        Login.setText(ColaboradoresCadastro.getLogin());

        // From here to the last assignment before the switch setup, each getter result goes into
        // the adapter field of the matching name. Adding a setting means adding it to the field
        // list, the nested class and this block.
        Senha = ColaboradoresCadastro.getSenha();

        Nivel_Acesso = ColaboradoresCadastro.getNivel_acesso();

        Controle_Saldo = ColaboradoresCadastro.getControle_saldo();

        Valor_Aposta_Minima = ColaboradoresCadastro.getValor_aposta_minima();

        Valor_Aposta_Maxima = ColaboradoresCadastro.getValor_aposta_maxima();

        Comissao_Todas_As_Apostas = ColaboradoresCadastro.getComissao_todas_as_apostas();

        Comissao_Uma_Aposta = ColaboradoresCadastro.getComissao_uma_apostas();

        Comissao_Duas_Aposta = ColaboradoresCadastro.getComissao_duas_apostas();

        Comissao_Tres_Aposta = ColaboradoresCadastro.getComissao_tres_apostas();

        Comissao_Quatro_Aposta = ColaboradoresCadastro.getComissao_quatro_apostas();

        Comissao_Cinco_Aposta = ColaboradoresCadastro.getComissao_cinco_apostas();

        Comissao_Seis_Aposta = ColaboradoresCadastro.getComissao_seis_apostas();

        Comissao_Ao_Vivo = ColaboradoresCadastro.getComissao_ao_vivo();

        Comissao_Calcular_Comissao = ColaboradoresCadastro.getComissao_calcular_comissao();

        Comissao_Lancar_Caixa = ColaboradoresCadastro.getComissao_lancar_caixa();

        Comissao_Exibir_Bilhete = ColaboradoresCadastro.getComissao_exibir_bilhete();

        // The Ao_vivo_* values follow the same pattern as the commission values above: copied, not
        // shown, not read again in this class.
        Ao_vivo_ativar = ColaboradoresCadastro.getAo_vivo_ativar();

        Ao_vivo_vencedor_centavo = ColaboradoresCadastro.getAo_vivo_vencedor_centavo();

        Ao_vivo_vencedor_percentual = ColaboradoresCadastro.getAo_vivo_vencedor_percentual();

        Ao_vivo_vencedor_centavo_valor = ColaboradoresCadastro.getAo_vivo_vencedor_centavo_valor();

        Ao_vivo_vencedor_percentual_valor = ColaboradoresCadastro.getAo_vivo_vencedor_percentual_valor();

        Ao_vivo_mais_ativar = ColaboradoresCadastro.getAo_vivo_mais_ativar();

        Ao_vivo_mais_centavo = ColaboradoresCadastro.getAo_vivo_mais_centavo();

        Ao_vivo_mais_percentual = ColaboradoresCadastro.getAo_vivo_mais_percentual();

        Ao_vivo_mais_centavo_valor = ColaboradoresCadastro.getAo_vivo_mais_centavo_valor();

        Ao_vivo_mais_percentual_valor = ColaboradoresCadastro.getAo_vivo_mais_percentual_valor();

        Ao_vivo_minima_pago = ColaboradoresCadastro.getAo_vivo_minima_pago();

        Ao_vivo_maxima_pago = ColaboradoresCadastro.getAo_vivo_maxima_pago();

        Ao_vivo_minima_pago_1_aposta = ColaboradoresCadastro.getAo_vivo_minima_pago_1_aposta();

        Ao_vivo_tempo1 = ColaboradoresCadastro.getAo_vivo_tempo1();

        Ao_vivo_tempo2 = ColaboradoresCadastro.getAo_vivo_tempo2();

        Ao_vivo_apostar_intervalo = ColaboradoresCadastro.getAo_vivo_apostar_intervalo();

        // The Pre_*, Basquete_* and Ufc_* groups below follow the same copy pattern, group by
        // group, in the same order as the constructor.
        Pre_ativar = ColaboradoresCadastro.getPre_ativar();

        Pre_vencedor_centavo = ColaboradoresCadastro.getPre_vencedor_centavo();

        Pre_vencedor_percentual = ColaboradoresCadastro.getPre_vencedor_percentual();

        Pre_vencedor_centavo_valor = ColaboradoresCadastro.getPre_vencedor_centavo_valor();

        Pre_vencedor_percentual_valor = ColaboradoresCadastro.getPre_vencedor_percentual_valor();

        Pre_mais_ativar = ColaboradoresCadastro.getPre_mais_ativar();

        Pre_mais_centavo = ColaboradoresCadastro.getPre_mais_centavo();

        Pre_mais_percentual = ColaboradoresCadastro.getPre_mais_percentual();

        Pre_mais_centavo_valor = ColaboradoresCadastro.getPre_mais_centavo_valor();

        Pre_mais_percentual_valor = ColaboradoresCadastro.getPre_mais_percentual_valor();

        Pre_minima_pago = ColaboradoresCadastro.getPre_minima_pago();

        Pre_maxima_pago = ColaboradoresCadastro.getPre_maxima_pago();

        Pre_minima_pago_1_aposta = ColaboradoresCadastro.getPre_minima_pago_1_aposta();

        Basquete_ativar = ColaboradoresCadastro.getBasquete_ativar();

        Basquete_vencedor_centavo = ColaboradoresCadastro.getBasquete_vencedor_centavo();

        Basquete_vencedor_percentual = ColaboradoresCadastro.getBasquete_vencedor_percentual();

        Basquete_vencedor_centavo_valor = ColaboradoresCadastro.getBasquete_vencedor_centavo_valor();

        Basquete_vencedor_percentual_valor = ColaboradoresCadastro.getBasquete_vencedor_percentual_valor();

        Basquete_minima_pago = ColaboradoresCadastro.getBasquete_minima_pago();

        Basquete_maxima_pago = ColaboradoresCadastro.getBasquete_maxima_pago();

        Ufc_ativar = ColaboradoresCadastro.getUfc_ativar();

        Ufc_vencedor_centavo = ColaboradoresCadastro.getUfc_vencedor_centavo();

        Ufc_vencedor_percentual = ColaboradoresCadastro.getUfc_vencedor_percentual();

        Ufc_vencedor_centavo_valor = ColaboradoresCadastro.getUfc_vencedor_centavo_valor();

        Ufc_vencedor_percentual_valor = ColaboradoresCadastro.getUfc_vencedor_percentual_valor();

        Ufc_minima_pago = ColaboradoresCadastro.getUfc_minima_pago();

        Ufc_maxima_pago = ColaboradoresCadastro.getUfc_maxima_pago();

        // Limite_* and Pgmto_* values are copied like the others. None of them affects what this
        // row shows.
        Limite_cotacao_simples = ColaboradoresCadastro.getLimite_cotacao_simples();

        Limite_cotacao_multiplas = ColaboradoresCadastro.getLimite_cotacao_multiplas();

        Limite_qtd_minima = ColaboradoresCadastro.getLimite_qtd_minima();

        Limite_qtd_maxima = ColaboradoresCadastro.getLimite_qtd_maxima();

        Limite_ativar_saldo_apostas_colaborador = ColaboradoresCadastro.getLimite_ativar_saldo_apostas_colaborador();

        Limite_valor_saldo_apostas_colaborador = ColaboradoresCadastro.getLimite_valor_saldo_apostas_colaborador();

        Limite_ativar_saldo_apostas_confronto = ColaboradoresCadastro.getLimite_ativar_saldo_apostas_confronto();

        Limite_valor_saldo_apostas_confronto = ColaboradoresCadastro.getLimite_valor_saldo_apostas_confronto();

        Pgmto_maximo_qtd = ColaboradoresCadastro.getPgmto_maximo_qtd();

        Pgmto_maximo_valor = ColaboradoresCadastro.getPgmto_maximo_valor();

        // Outros_colaborador_* values are the last group copied. Like the rest, they are
        // overwritten by the next getView call.
        Outros_colaborador_1dia = ColaboradoresCadastro.getOutros_colaborador_1dia();

        Outros_colaborador_2dias = ColaboradoresCadastro.getOutros_colaborador_2dias();

        Outros_colaborador_3dias = ColaboradoresCadastro.getOutros_colaborador_3dias();

        Outros_colaborador_4dias = ColaboradoresCadastro.getOutros_colaborador_4dias();

        Outros_colaborador_5dias = ColaboradoresCadastro.getOutros_colaborador_5dias();

        Outros_colaborador_tudo = ColaboradoresCadastro.getOutros_colaborador_tudo();

        Outros_colaborador_pgmto_caixa = ColaboradoresCadastro.getOutros_colaborador_pgmto_caixa();

        Outros_colaborador_reimpressao = ColaboradoresCadastro.getOutros_colaborador_reimpressao();

        Outros_colaborador_regras = ColaboradoresCadastro.getOutros_colaborador_regras();

        Outros_colaborador_cancelar = ColaboradoresCadastro.getOutros_colaborador_cancelar();

        Outros_colaborador_tempo_cancelar = ColaboradoresCadastro.getOutros_colaborador_tempo_cancelar();

        Outros_colaborador_senha_caixa = ColaboradoresCadastro.getOutros_colaborador_senha_caixa();


        // Stores the row position on the switch. The click listener below uses the captured
        // position parameter, not this tag.
        btnBloquear_ativar.setTag(position);
        // The switch is checked for any situacao except "0": "1" gives checked, "0" gives
        // unchecked. setChecked does not fire the OnClickListener, so binding a row never sends a
        // request. A null situacao throws here.
        btnBloquear_ativar.setChecked(!Situacao.equals("0"));
        // Set visible first because a recycled row may have been hidden for its earlier row. The
        // check that follows hides it again only when both access levels call for it.
        btnBloquear_ativar.setVisibility(View.VISIBLE);


        // oculta o switch conforme o nível de acesso do usuário e do colaborador
        if(ConfigModel.Configmodel.Nivel_Acesso == 3 & (Nivel_Acesso.equals("3") | Nivel_Acesso.equals("4"))) {
            // The parentheses make this read as logged-in level 3 and row level "3" or "4". Other
            // logged-in levels always see the switch.
            // Both operators are non-short-circuit, so both equals calls always run, and a null
            // Nivel_Acesso throws here even when the logged-in level is not 3.
            btnBloquear_ativar.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on every bind, replacing the one a recycled view carried.
        // Each switch therefore acts on the position it was last bound to.
        btnBloquear_ativar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's situacao from the list at click time. "1" sends "0"; any other
                // value, including "0", sends "1". For example, a row with situacao "0" sends "1"
                // and then its entry in arraylistColaboradoresCadastro becomes "1". A null
                // situacao throws here.
                if(itemsColaboradoresCadastro.get(position).getSituacao().equals("1")) {
                    // Passes the context, the new situacao, the literal "10" and the row id. This
                    // code checks no result from TaskBloquear before updating the local list on
                    // the next line.
                    TaskBloquear.Colaborador(context, "0", "10", itemsColaboradoresCadastro.get(position).getId());
                    // Updates arraylistColaboradoresCadastro, not itemsColaboradoresCadastro. The
                    // situacao read above for this position changes only if both lists hold the
                    // same object. The switch's own checked state is toggled by the widget itself
                    // on click.
                    ajusta_Array_Colaborador(itemsColaboradoresCadastro.get(position).getId(),"0");
                } else {
                    // The else branch mirrors the one above with "1", covering "0" and any other
                    // non-"1" value.
                    TaskBloquear.Colaborador(context, "1", "10", itemsColaboradoresCadastro.get(position).getId());
                    ajusta_Array_Colaborador(itemsColaboradoresCadastro.get(position).getId(), "1");
                }
            }
        });


        // Depends only on global configuration, not on the row, so for a given configuration every
        // row's edit icon gets the same result. Unlike the switch, the icon is not set back to
        // VISIBLE before this check.
        if (ConfigModel.Configmodel.Nivel_Acesso == 3 && ConfigModel.Configmodel.Ativar_Colaborador == 0)
        {
            // GONE also drops the icon's space from the row layout, while the hidden switch above
            // uses INVISIBLE and keeps its space.
            btnEditar.setVisibility(View.GONE);

        }



        // The lambda captures position, so it opens the editor for the row this view was last
        // bound to.
        btnEditar.setOnClickListener(view -> {
            try {
                // The Intent carries only identification and access data. None of the betting or
                // limit settings copied above is passed to the editor.
                Intent i  = new Intent(context,
                        ColaboradoresEditarActivity.class);

                // Each extra is read again from the static list at click time, not from the
                // adapter fields, which may hold another row's values by now.
                i.putExtra("id", itemsColaboradoresCadastro.get(position).getId());
                i.putExtra("login",itemsColaboradoresCadastro.get(position).getLogin());
                i.putExtra("senha",itemsColaboradoresCadastro.get(position).getSenha());
                i.putExtra("nivel_acesso",itemsColaboradoresCadastro.get(position).getNivel_acesso());
                i.putExtra("controle_saldo",itemsColaboradoresCadastro.get(position).getControle_saldo());
                // The position is put as a String, so the receiving activity must read it with a
                // string getter, not an int one.
                i.putExtra("posicao_colaborador", String.valueOf(position));
                // Started from the adapter's context. Any exception from building the extras or
                // starting the activity is caught below.
                context.startActivity(i);

            }catch (Exception e){
                // The exception is only printed. The click then ends with no message to the user
                // and no change to the row.
                e.printStackTrace();
            }

        });


        // Returned whether it was inflated on this call or recycled from convertView.
        return rowView;
    }


    /**
     * Scans the whole static arraylistColaboradoresCadastro and sets situacao on every entry whose
     * id equals id. For example, with entries of ids "5", "7", "5" and id "5", the first and third
     * change. With no match, nothing changes. A null id argument matches nothing.
     */
    private void ajusta_Array_Colaborador(String id, String situacao) {
        // The loop does not stop at the first match, so entries with duplicate ids all get the new
        // value.
        for (int i = 0; i < arraylistColaboradoresCadastro.size();i++){
            // Calls equals on the stored id, so a stored null id throws as soon as the scan
            // reaches that entry.
            if(arraylistColaboradoresCadastro.get(i).getId().equals(id)) {
                // Changes the object in place; the list itself keeps its size and order.
                arraylistColaboradoresCadastro.get(i).setSituacao(situacao);

            }
        }

    }
}
