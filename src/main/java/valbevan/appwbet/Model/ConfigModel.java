package valbevan.appwbet.Model;

import android.graphics.Bitmap;

import java.util.List;

//Model com as configurações do sistema
public class ConfigModel {
    /**
     * Static holder: every field is shared across the whole process, so a value written by one
     * screen or task is what every later reader sees until it is overwritten.
     */
    public static class Configmodel{
        public static String modeloLayout = "1"; //Coloquei o padrão 1
        public static String Password = null;
        public static String idUser = null;
        public static Boolean Flag_Impressora = false;
        public static Integer Impressora = 0;
        public static String Login = null;
        public static String Resultado;
        public static String Senha;
        public static String Comprovante;
        public static String Colaboradores;
        public static String Titulo = null;
        public static String Logomarca = null;
        public static String Pais = null;
        public static String KeyUser = null;
        public static String LinkBilhete = null;
        public static String LinkQRBilhete = null;
        public static String CheckTabela = null;
        public static String id_Banca = null;
        public static String Pin = null;
        /**
         * CheckBloqueio starts as an empty string, not null like its neighbours, so it can be
         * compared before it is ever assigned.
         */
        public static String CheckBloqueio = "";
        public static String Nome_Banca = null;
        public static String Hora_Inicial_Bloqueio;
        public static String Hora_Final_Bloqueio;
        public static String Telefone = null;
        public static String Fone_Banca_Mask = null;
        public static String bilhete_caixa_bilhete;
        public static String SaldoApostas;
        /**
         * Boxed Integer and Double fields without an initializer start null, and unboxing them
         * before they are assigned throws NullPointerException.
         */
        public static Integer Fone_Cupom;
        public static Integer Ativar_Bloqueio_Horario; //Verifica se está ativando o bloqueio por horário se 1 sin se zero não.
        public static Integer Ativar_Colaborador;
        public static Double Valor_Maximo_Simples_Confronto;
        public static Double CotacaoMaximaAoVivo;
        public static Double CotacaoMinimaAoVivo;
        public static Integer Cotacao_Ativa;  //verificando se a cotação é 0-automatica, 1-manual, 2-ao vivo
        public static Bitmap imgQRBilhete = null;
        public static Integer Reimpressao;
        public static Integer Demo;
        public static String Mudar_Cotacao = null;
        public static List<String> aposta = null;
        public static Integer Apostar_AOVIVO;
        public static String Senha_Exclusao;
        public static Integer Apostar_FUTEBOL;
        public static Integer Apostar_FUTEBOL_MAIS;
        public static Integer Apostar_AOVIVO_MAIS;
        public static Integer Apostar_BASQUETE;
        public static Integer Apostar_UFC;
        public static Integer Agregar_login;
        public static Integer Admin_Efetuar_Apostas;
        public static Integer Nivel_Acesso;

        public static String Regras_Cupom;

        //Identificadores das impressoras suportadas
        public static String BLUEBAMBOO_PRINTER = "blue_bamboo_printter";
        public static String CHINESE_PRINTER = "chinese_printter";
        public static String CHINESE_PRINTER_80MM = "chinese_printter_80mm";
        public static String BELVINO_PRINTER_OS = "belvino_printter_OS";
        public static String BELVINO_PRINTER_USB = "belvino_printter_USB";

        //Tipo de aposta realizada pelo cliente se é 0 - simples ou 1-multiplas, 2-Ao vivo
        public static String Tipo_Aposta_Bilhete = null;
        public static int tela_apostas_anterior = -1; //verifica qual tela esta sendo usada -1 para nenhuma aberta
        public static int tela_apostas = -1; //verifica qual tela esta sendo usada -1 para nenhuma aberta

        /**
         * Amounts are kept as text. valorMaximoAposta starts as "0" with no decimals, while the
         * other amounts start as "0.00".
         */
        public static String valorMaximoAposta = "0"; //Valor máximo para apostar um bilhete, usa máximo simples e máximo multiplo. Está aqui para ser atualizado durante o processo.
        public static String valorApostado = "0.00"; //Valor apostado
        public static String valorComissao = "0.00"; //Valor de comissão
        public static String valorCotacao = "0.00"; //Valor de cotação
        public static String valorGanho = "0.00"; //Valor ganho

    }
}
