/*
 * Keeps values read from the server as static fields, one shared copy for the whole app: the last
 * call's status and message, betting limits, commission settings and the Data_ fields listed under
 * the update routine. It has no methods, so nothing here checks whether a value was filled in
 * before it is read.
 */
package valbevan.appwbet.Model;

public class ResultModel {

    /**
     * Starts false until some caller sets it.
     */
    public static  boolean ResultOK;
    public static  String Message;
    public static String IdPinAposta;
    public static String IdImpAposta;
    public static String aposta_maxima;
    public static String aposta_minima;
    public static String qtd_maxima_aposta;
    public static String qtd_minima_aposta;
    public static String valor_maximo_aposta;
    public static String jogos_1a_data;
    public static String cotacao_simples;
    public static String cotacao_multiplas;
    public static String controlar_comissao;
    public static String comissao0;
    public static String comissao1;
    public static String comissao2;
    public static String comissao3;
    public static String comissao4;
    public static String comissao5;
    public static String comissao6;
    public static String comissao_aovivo;
    public static String descontar_possivel_ganho;
    public static String descontar_comissao_bilhete;
    /**
     * Boxed types start null; unboxing one before it is assigned throws a NullPointerException.
     */
    public static Integer controlar_limite_aposta;
    public static Double valor_limite_aposta;

    public static Integer tempo_exclusao;
    public static Integer cancelar_aposta;
    public static String fatorPagamento;
    public static String Exibir_Propaganda_Wbet = "";

    //rotina de atualização
    public static String Data_Config = "";
    public static String Data_Gerentes = "";
    public static String Data_Agregar = "";
    public static String Data_Clonar = "";
    public static String Data_Semana_Anterior = "";
    public static String Data_Jogos = "";
    public static String Data_Pins = "";
    public static String Data_Colaboradores = "";
    /**
     * Unlike its neighbours it has no initializer, so it starts null rather than empty.
     */
    public static String Data_Bilhete;
    public static String Data_Saldo_Apostas = "";
    public static String Data_Comprovantes = "";
    public static String Data_Comprovantes_Belvino = "";
    public static String Data_Bloquear = "";
}
