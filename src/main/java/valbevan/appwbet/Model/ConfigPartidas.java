/*
 * Keeps the fields of one bet selection (match, score, championship, odd, amount) as static values
 * shared by the whole app, next to the list of selections already picked.
 */
package valbevan.appwbet.Model;

import java.util.ArrayList;

import valbevan.appwbet.Dalc.DalcPartidas;

//Configurações dos resultados retornados da API (Partidas)
public class ConfigPartidas {
    /**
     * Created once when the class loads and never replaced in this class, so every caller adds to
     * and clears the same list.
     */
    public static ArrayList<DalcPartidas.ApostasSelecionadas> listaApostasSelecionadas = new ArrayList<>();
    public static String id_cliente = null;
    public static String confronto = null;
    public static String placar = null;
    public static String cartao = null;
    public static String tempo = null;
    public static String data_hora = null;
    public static String data_hora_completa = null;
    public static String sport = null;
    public static String id_campeonato = null;
    public static String nome_campeonato = null;
    public static String id_partida = null;
    public static String condicao_aposta = null;
    public static Integer opcao;
    public static String id_odd = null;
    public static String resultado_apostado = null;
    public static String valor_apostado = null;
    public static String valor_odd = null;

}
