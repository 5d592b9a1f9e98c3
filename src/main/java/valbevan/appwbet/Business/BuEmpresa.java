/*
 * Holds the app's server addresses and version string as static fields that any class can read or
 * reassign.
 */
package valbevan.appwbet.Business;

public class BuEmpresa {
    /**
     * These have no initializer, so each is null until some code assigns it.
     */
    public static String urlAppUpdate,urlAppBloquear,urlAppEscudo,urlAppBloquearUrl,urlAppLogomarca,urlAppCamisa,urlAppAreaClientes,
    urlAppAoVivo,urlAppAoVivoSite,urlAppVideoCliente,urlAppVideoAdmin,urlAppVideoUser,urlAppMonitor,urlAppVideoInstall,
    urlAppJogos,urlAppJogosMais,urlAppValidarAposta,urlAppSaldoApostas,urlAppSessao,urlAppEnviarAposta,urlAppLinkCliente,
    urlAppColaboradores,urlAppColaboradoresAgregar,urlAppColaboradoresAlterarCadastro,urlAppColaboradoresAtivarBloquearTodos,urlAppSalvarParametros,
    urlAppColaboradoresClonar,urlAppMudarSenha,urlAppColaboradoresGerente,urlAppColaboradoresSalvarClonar,urlAppBasquete,
    urlAppExcluirBilhete,urlAppAlterarTipoResultado,urlAppVerificaVersao,urlAppCaixaBilhete,urlAppCaixaPrestarContas,urlAppCaixaRestaurarPrestarContas,urlAppCaixa,
    urlAppCarregaPin,urlAppEfetivarPin,urlAppVerificarPin,urlAppUfc,urlAppImprimirComprovante,urlAppCarregaComprovante;

    /**
     * Fixed addresses for bilhete tracking, the contact page, the site root and login are set when
     * the class loads.
     */
    public static String urlAppAcompanharBilhete = "http://203.0.113.10/betapp/apostas/scripts/acompanharbilhete.php";
    public static String urlAppWbet = "http://203.0.113.10/betapp/web/contato.html";
    public static String urlAppSite = "http://203.0.113.10";
    /**
     * Version string kept alongside the addresses; as a plain static field it can be changed at
     * runtime like the rest.
     */
    public static String versao = "4.15";
    public static String urlAppLogin = "http://203.0.113.10/betapp/apostas/scripts/app/apploginN.php";
}
