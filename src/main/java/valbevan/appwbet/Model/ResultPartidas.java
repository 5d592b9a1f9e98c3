package valbevan.appwbet.Model;

public class ResultPartidas {

    /**
     * ResultData is the only per-instance field; every other field is static and shared.
     */
    public  Object ResultData;
    public static boolean ResultOK;
    public static String Message;
    public static int totalApostas = 0; //quantidade de apostas selecionadas
    public static Double somaCotacao = 0.0; //soma do total de cotações
    public static String Data_Partidas;  //data das partidas
    public static String data_1a_data = ""; //data 1a data

}
