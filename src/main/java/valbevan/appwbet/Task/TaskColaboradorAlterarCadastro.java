/*
 * Sends changes to a collaborator's settings to the server and refreshes the app's local lists
 * from the reply. Each public method builds one HttpsHelper POST. The POST carries the caller's
 * phone and user id from ConfigModel.Configmodel, an opcao code naming the group of settings, and
 * that group's fields. It then prepares a progress dialog and starts the request. Every listener
 * dismisses MainActivity.progress and passes the raw reply to rotina_finish, which reads a
 * pipe-separated status and refreshes lists. All methods share the context and opcao fields:
 * context is set at the start of each call, while opcao is written only by some callbacks and
 * picks how rotina_finish handles a success reply.
 */
package valbevan.appwbet.Task;

import android.content.Context;

import org.json.JSONException;

import valbevan.appwbet.Adapter.GerentesAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Rotinas_repetidas;
import valbevan.appwbet.Util.Tuple;

public class TaskColaboradorAlterarCadastro {
	/**
	 * Set at the start of every request method and read later by rotina_finish for its toasts. A
	 * second request on the same instance replaces the context that the first reply will use.
	 */
	Context context;
	/**
	 * Picks the success branch in rotina_finish: 10, 11, 12 and 14 select their own branches, and
	 * any other value, including the starting 0, selects the default list refresh. Only the
	 * callbacks of the option 10 to 14 requests write it and nothing resets it, so a value one of
	 * them leaves stays in place for later requests on the same instance.
	 */
	int opcao=0;
	
	/**
	 * Option 1: changes the login and password of the collaborator named by id_modify and
	 * login_modify. Unlike every other option, it also sends the caller's own login and senha from
	 * ConfigModel.Configmodel along with telefone and id.
	 */
	public void TaskColaboradorAlterarLoginSenha(Context context,String n_login, String n_senha,String id_modify,
			String login_modify,String controle_saldo){
		this.context=context;
		// Every option except cloning posts to this same urlAppColaboradoresAlterarCadastro
		// endpoint, and the server tells them apart only by the opcao parameter added below.
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		// Every request identifies the caller by telefone and id from the shared
		// ConfigModel.Configmodel, so those values must be loaded before any method here runs.
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
		hh.Parametros.add(new Tuple<>("senha", ConfigModel.Configmodel.Senha, true));
		// This opcao parameter only tells the server what to change. This callback leaves the
		// opcao field untouched, so rotina_finish uses whatever value the field already holds.
		hh.Parametros.add(new Tuple<>("opcao", "1", true));
		hh.Parametros.add(new Tuple<>("n_login", n_login, true));
		hh.Parametros.add(new Tuple<>("n_senha", n_senha, true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("login_modify", login_modify, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		// Prepared before Run because the listener's onPreExecute shows, and onFinish dismisses,
		// MainActivity.progress.
		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				// The dialog is dismissed before the reply is parsed, so it closes even when
				// rotina_finish receives null and does nothing.
				MainActivity.progress.dismiss();
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		// Starts the request; the reply is delivered through the listener's onFinish, which is
		// where rotina_finish gets called.
		hh.Run();
	}

	/**
	 * Option 2: sends the minimum and maximum bet values for collaborator id_modify. Its callback
	 * does not set opcao, so on a fresh instance the reply takes the default branch, which
	 * rebuilds the collaborator lists from part 1 and shows part 2.
	 */
	public void TaskColaboradorAlterarValorAposta(Context context,String id_modify, String valor_aposta_minimo,
	                                              String valor_aposta_maximo, String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "2", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("valor_aposta_minimo", valor_aposta_minimo, true));
		hh.Parametros.add(new Tuple<>("valor_aposta_maximo", valor_aposta_maximo, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 3: sends commission values per bet count (all bets, one up to six, and ao vivo) plus
	 * three flags. Each argument is posted as given under a valor_ prefixed key, so umaaposta
	 * becomes valor_uma_aposta; nothing is converted or checked here.
	 */
	public void TaskColaboradorAlterarComissao(Context context,String id_modify, String todasasapostas,String umaaposta,
	                                           String duasaposta,
	                                           String tresaposta, String quatroaposta, String cincoaposta,
	                                           String seisaposta, String aovivo,String calcularcomissao,String lancarcaixa,
	                                           String exibirbilhete, String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "3", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("valor_todas_as_apostas", todasasapostas, true));
		hh.Parametros.add(new Tuple<>("valor_uma_aposta", umaaposta, true));
		hh.Parametros.add(new Tuple<>("valor_duas_aposta", duasaposta, true));
		hh.Parametros.add(new Tuple<>("valor_tres_aposta", tresaposta, true));
		hh.Parametros.add(new Tuple<>("valor_quatro_aposta", quatroaposta, true));
		hh.Parametros.add(new Tuple<>("valor_cinco_aposta", cincoaposta, true));
		hh.Parametros.add(new Tuple<>("valor_seis_aposta", seisaposta, true));
		hh.Parametros.add(new Tuple<>("valor_ao_vivo", aovivo, true));
		hh.Parametros.add(new Tuple<>("calcular_comissao", calcularcomissao, true));
		hh.Parametros.add(new Tuple<>("lancar_caixa", lancarcaixa, true));
		hh.Parametros.add(new Tuple<>("exibir_bilhete", exibirbilhete, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 4: the vencedor and mais groups each have an on flag, a centavo pair and a percentual
	 * pair. The remaining fields are payout limits, tempo1, tempo2 and apostar_intervalo, all sent
	 * as text.
	 */
	public void TaskColaboradorAlterarAoVivo(Context context,String id_modify,String ativar_ao_vivo,String vencedor_centavo,
                                             String vencedor_centavo_valor, String vencedor_percentual,
                                             String vencedor_percentual_valor, String ativar_ao_vivo_mais,
                                             String mais_centavo, String mais_centavo_valor, String mais_percentual,
                                             String mais_percentual_valor, String minima_pago,
                                             String maixima_pago, String minima_pago_1_aposta, String tempo1,
                                             String tempo2, String apostar_intervalo, String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "4", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("ativar_ao_vivo", ativar_ao_vivo, true));
		hh.Parametros.add(new Tuple<>("vencedor_centavo", vencedor_centavo, true));
		hh.Parametros.add(new Tuple<>("vencedor_centavo_valor", vencedor_centavo_valor, true));
		hh.Parametros.add(new Tuple<>("vencedor_percentual", vencedor_percentual, true));
		hh.Parametros.add(new Tuple<>("vencedor_percentual_valor", vencedor_percentual_valor, true));
		hh.Parametros.add(new Tuple<>("ativar_ao_vivo_mais", ativar_ao_vivo_mais, true));
		hh.Parametros.add(new Tuple<>("mais_centavo", mais_centavo, true));
		hh.Parametros.add(new Tuple<>("mais_centavo_valor", mais_centavo_valor, true));
		hh.Parametros.add(new Tuple<>("mais_percentual", mais_percentual, true));
		hh.Parametros.add(new Tuple<>("mais_percentual_valor", mais_percentual_valor, true));
		hh.Parametros.add(new Tuple<>("minima_pago", minima_pago, true));
		// The parameter spelled maixima_pago is sent under the key maxima_pago, the same key
		// options 5 and Basquete_Ufc use.
		hh.Parametros.add(new Tuple<>("maxima_pago", maixima_pago, true));
		hh.Parametros.add(new Tuple<>("minima_pago_1_aposta", minima_pago_1_aposta, true));
		hh.Parametros.add(new Tuple<>("tempo1", tempo1, true));
		hh.Parametros.add(new Tuple<>("tempo2", tempo2, true));
		hh.Parametros.add(new Tuple<>("apostar_intervalo", apostar_intervalo, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 5: has the same shape as option 4, using ativar_pre and ativar_pre_mais, but without
	 * tempo1, tempo2 and apostar_intervalo.
	 */
	public void TaskColaboradorAlterarPre(Context context,String id_modify,String ativar_pre,String vencedor_centavo,
	                                      String vencedor_centavo_valor, String vencedor_percentual,
	                                      String vencedor_percentual_valor, String ativar_pre_mais,
	                                      String mais_centavo, String mais_centavo_valor, String mais_percentual,
	                                      String mais_percentual_valor, String minima_pago,
	                                      String maxima_pago, String minima_pago_1_aposta,
	                                      String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "5", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("ativar_pre", ativar_pre, true));
		hh.Parametros.add(new Tuple<>("vencedor_centavo", vencedor_centavo, true));
		hh.Parametros.add(new Tuple<>("vencedor_centavo_valor", vencedor_centavo_valor, true));
		hh.Parametros.add(new Tuple<>("vencedor_percentual", vencedor_percentual, true));
		hh.Parametros.add(new Tuple<>("vencedor_percentual_valor", vencedor_percentual_valor, true));
		hh.Parametros.add(new Tuple<>("ativar_pre_mais", ativar_pre_mais, true));
		hh.Parametros.add(new Tuple<>("mais_centavo", mais_centavo, true));
		hh.Parametros.add(new Tuple<>("mais_centavo_valor", mais_centavo_valor, true));
		hh.Parametros.add(new Tuple<>("mais_percentual", mais_percentual, true));
		hh.Parametros.add(new Tuple<>("mais_percentual_valor", mais_percentual_valor, true));
		hh.Parametros.add(new Tuple<>("minima_pago", minima_pago, true));
		hh.Parametros.add(new Tuple<>("maxima_pago", maxima_pago, true));
		hh.Parametros.add(new Tuple<>("minima_pago_1_aposta", minima_pago_1_aposta, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Sends the option code supplied by the caller instead of a fixed one, so the caller decides
	 * which server option this request reaches. It carries one on flag, the vencedor centavo and
	 * percentual pairs, and payout limits.
	 */
	public void TaskColaboradorAlterarBasquete_Ufc(Context context,String id_modify,String opcao, String ativar, String vencedor_centavo,
	                                      String vencedor_centavo_valor, String vencedor_percentual,
	                                      String vencedor_percentual_valor, String minima_pago,
	                                      String maixima_pago, String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		// The caller's opcao string goes to the server unchanged; this method does not check it.
		hh.Parametros.add(new Tuple<>("opcao", opcao, true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("ativar", ativar, true));
		hh.Parametros.add(new Tuple<>("vencedor_centavo", vencedor_centavo, true));
		hh.Parametros.add(new Tuple<>("vencedor_centavo_valor", vencedor_centavo_valor, true));
		hh.Parametros.add(new Tuple<>("vencedor_percentual", vencedor_percentual, true));
		hh.Parametros.add(new Tuple<>("vencedor_percentual_valor", vencedor_percentual_valor, true));
		hh.Parametros.add(new Tuple<>("minima_pago", minima_pago, true));
		hh.Parametros.add(new Tuple<>("maxima_pago", maixima_pago, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 8: sends odds limits for single and multiple bets, minimum and maximum quantity, and
	 * two saldo limits, each with its own on flag.
	 */
	public void TaskColaboradorAlterarLimite(Context context,String id_modify,String cotacao_simples, String cotacao_multiplas,
	                                              String qtd_minima, String qtd_maxima, String ativar_saldo_colaborador,
	                                              String valor_saldo_colaborador, String ativar_saldo_confronto,
	                                              String valor_saldo_confronto, String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "8", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("cotacao_simples", cotacao_simples, true));
		hh.Parametros.add(new Tuple<>("cotacao_multiplas", cotacao_multiplas, true));
		hh.Parametros.add(new Tuple<>("qtd_minima", qtd_minima, true));
		hh.Parametros.add(new Tuple<>("qtd_maxima", qtd_maxima, true));
		hh.Parametros.add(new Tuple<>("ativar_saldo_colaborador", ativar_saldo_colaborador, true));
		hh.Parametros.add(new Tuple<>("valor_saldo_colaborador", valor_saldo_colaborador, true));
		hh.Parametros.add(new Tuple<>("ativar_saldo_confronto", ativar_saldo_confronto, true));
		hh.Parametros.add(new Tuple<>("valor_saldo_confronto", valor_saldo_confronto, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);
			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 9: maximum payment as a quantity and a value, posted as pgmto_maximo_qtd and
	 * pgmto_maximo_valor.
	 */
	public void TaskColaboradorAlterarPgmtoMaximo(Context context,String id_modify,String qtd, String valor, String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "9", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("pgmto_maximo_qtd", qtd, true));
		hh.Parametros.add(new Tuple<>("pgmto_maximo_valor", valor, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);
			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 10: sends the access level, qtd_dias and several feature flags, including
	 * cancellation with its tempo_cancelar. The reply goes to the opcao 10 branch, which rebuilds
	 * only the cadastro list from part 1.
	 */
	public void TaskColaboradorAlterarOutrosRecursos(Context context,String id_modify,String nivel_acesso,
	                                                 String qtd_dias,String ativar_pgmto_caixa,String ativar_reimpressao,
	                                                 String ativar_regras,
	                                                 String ativar_cancelar,String tempo_cancelar,
	                                                 String ativar_senha_caixa,String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "10", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("nivel_acesso", nivel_acesso, true));
		hh.Parametros.add(new Tuple<>("qtd_dias", qtd_dias, true));
		hh.Parametros.add(new Tuple<>("ativar_pgmto_caixa", ativar_pgmto_caixa, true));
		hh.Parametros.add(new Tuple<>("ativar_reimpressao", ativar_reimpressao, true));
		hh.Parametros.add(new Tuple<>("ativar_regras", ativar_regras, true));
		hh.Parametros.add(new Tuple<>("ativar_cancelar", ativar_cancelar, true));
		hh.Parametros.add(new Tuple<>("tempo_cancelar", tempo_cancelar, true));
		hh.Parametros.add(new Tuple<>("ativar_senha_caixa", ativar_senha_caixa, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				// Set inside onFinish just before parsing, so this reply takes the option 10
				// branch. The value then stays for any later request on this instance whose
				// callback does not set opcao.
				opcao=10;
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 11: assigns collaborator id_modify to id_gerente. This is the only request whose
	 * progress dialog is created with true as the last argument.
	 */
	public void TaskColaboradorAlterarGerente(Context context,String id_modify, String id_gerente, String controle_saldo){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "11", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("id_gerente", id_gerente, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", controle_saldo, true));

		Functions.new_progress(context,"Atualizando informações...",true);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				// Selects the gerente branch, which reads JSON from part 3 of the reply and
				// refreshes GerentesAdapter.
				opcao=11;
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 12: links collaborator id_modify with id_agregar_principal under the agregar flag,
	 * and also sends the caller's own access level.
	 */
	public void TaskColaboradorAlterarAgregar(Context context, String id_agregar_principal, String id_modify,
	                                          String agregar){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "12", true));
		hh.Parametros.add(new Tuple<>("id_modify", id_modify, true));
		hh.Parametros.add(new Tuple<>("id_agregar", id_agregar_principal, true));
		hh.Parametros.add(new Tuple<>("agregar", agregar, true));
		// Nivel_Acesso is converted with String.valueOf because every parameter here is sent as a
		// string.
		hh.Parametros.add(new Tuple<>("nivel_acesso", String.valueOf(ConfigModel.Configmodel.Nivel_Acesso), true));
		// controle_saldo is fixed at "1" for options 12, 13 and 14, while the other options take
		// it from the caller.
		hh.Parametros.add(new Tuple<>("controle_saldo", "1", true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				// Unlike options 10 and 11, opcao is set in onPreExecute. The result is the same
				// as long as onPreExecute runs before onFinish, because rotina_finish reads the
				// field only once the reply is parsed.
				opcao=12;
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 13: sends no id_modify, only the caller's telefone, id, access level and the fixed
	 * controle_saldo.
	 */
	public void TaskColaboradorAlterarDesagregar(Context context){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresAlterarCadastro, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "13", true));
		hh.Parametros.add(new Tuple<>("nivel_acesso", String.valueOf(ConfigModel.Configmodel.Nivel_Acesso), true));
		hh.Parametros.add(new Tuple<>("controle_saldo", "1", true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				// Set to 12, not 13, so this reply goes to the agregar branch. There, part 4
				// rebuilds the collaborator list and part 1 rebuilds the agregar list with "P".
				opcao=12;
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Option 14: sends id_clonar and ids_clonar. It is the only request posted to
	 * urlAppColaboradoresSalvarClonar instead of the shared change endpoint.
	 */
	public void TaskColaboradorAlterarClonar(Context context,String id_clonar, String ids_clonar){
		this.context=context;
		HttpsHelper hh = new HttpsHelper(Helper.GetBaseUrl(this.context) + BuEmpresa.urlAppColaboradoresSalvarClonar, "POST", 32 * 1024);
		hh.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
		hh.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
		hh.Parametros.add(new Tuple<>("opcao", "14", true));
		hh.Parametros.add(new Tuple<>("id_clonar", id_clonar, true));
		hh.Parametros.add(new Tuple<>("ids_clonar", ids_clonar, true));
		hh.Parametros.add(new Tuple<>("controle_saldo", "1", true));

		Functions.new_progress(context,"Atualizando informações...",false);

		hh.setListener(new HttpsHelper.EventoListener() {
			@Override
			public void onPreExecute() {
				Helper.LockScreen(context);
				// Set before the reply arrives, so rotina_finish shows part 1 as an alert instead
				// of refreshing any list.
				opcao=14;
				MainActivity.progress.show();
			}

			@Override
			public void onFinish(String result) {
				MainActivity.progress.dismiss();
				// CheckBloqueio is cleared as soon as the clone reply arrives, before parsing and
				// whatever the status is, including a null reply.
				ConfigModel.Configmodel.CheckBloqueio="";
				rotina_finish(result);

			}
			@Override
			public void onUpdate(long dadosEnviados, long totalDados) {
			}
		});
		hh.Run();
	}

	/**
	 * Parses the reply as pipe-separated parts. Part 0 is the status: "0" means an error whose
	 * message is in part 1, and "2" an error whose message is in part 2. Any other status is
	 * handled by the branch chosen by the opcao field.
	 */
	public void rotina_finish(String result){
		// A null reply ends here without any message; the dialog was already dismissed by the
		// caller's onFinish.
		if (result != null) {
			// trim drops surrounding whitespace and line breaks before splitting, and the pipe is
			// escaped because split takes a regular expression. For example, "0|msg" gives dados =
			// {"0", "msg"}. Each branch indexes parts directly, so the reply must have at least as
			// many parts as its branch reads.
			String[] dados = result.trim().split("\\|");
			if (dados[0].equals("0")) {
				Functions.alertToast(context, dados[1]);
			} else if (dados[0].equals("2")) {
				// Status 2 keeps its message in part 2 and skips part 1: "2|x|msg" shows msg.
				Functions.alertToast(context, dados[2]);
			} else {
				// Option 10 replies rebuild only the cadastro list from part 1. The part 2 message
				// is shown even when parsing failed, so a JSON error produces two toasts.
				if(opcao==10) {

					try {
						Rotinas_repetidas.Cria_Lista_Cadastro_Colaboradores(dados[1]);

					} catch (JSONException e) {
						e.printStackTrace();
						Functions.showToast(context, e.getMessage());
					}
					Functions.showToast(context, dados[2]);
				}
				else if(opcao==11) {
					try {
						// Both the per-gerente collaborator list and the gerente list are built
						// from the same part 3. The adapter is notified only if both parse without
						// a JSONException, and a failure here shows nothing to the user.
						Rotinas_repetidas.Cria_Lista_Colaboradores_Gerente(dados[3]);
						Rotinas_repetidas.Cria_Lista_Gerente(dados[3]);
						// GerentesAdapter.adapterGerentes is a static adapter, so it must already
						// exist when an option 11 reply arrives.
						GerentesAdapter.adapterGerentes.notifyDataSetChanged();

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else if(opcao==12) {
					try {
						// Option 12 and 13 replies carry the collaborator list in part 4 and the
						// agregar list in part 1. Each is parsed in its own try, so a failure in
						// one still lets the other run. This branch shows no success message.
						Rotinas_repetidas.Cria_Lista_Colaboradores(dados[4]);

					} catch (JSONException e) {
						e.printStackTrace();
						Functions.showToast(context, e.getMessage());
					}
					try {
						Rotinas_repetidas.Cria_Lista_Colaboradores_Agregar(dados[1],"P");

					} catch (JSONException e) {
						e.printStackTrace();
						Functions.showToast(context, e.getMessage());
					}
				}
				else if(opcao==14) {
					// Clone replies show part 1 as an alert toast, whatever it holds, and refresh
					// no list.
					Functions.alertToast(context, dados[1]);
				}
				else {
					try {
						// Stored before parsing, so ResultModel.Data_Colaboradores keeps the raw
						// part 1 even if Cria_Lista_Colaboradores then throws.
						ResultModel.Data_Colaboradores=dados[1];
						Rotinas_repetidas.Cria_Lista_Colaboradores(dados[1]);
					} catch (JSONException e) {
						e.printStackTrace();
						Functions.showToast(context, e.getMessage());
					}
					try {
						// The same part 1 is parsed a second time into the cadastro list, in a
						// separate try so it still runs when the first parse failed.
						Rotinas_repetidas.Cria_Lista_Cadastro_Colaboradores(dados[1]);

					} catch (JSONException e) {
						e.printStackTrace();
						Functions.showToast(context, e.getMessage());
					}
					// Part 2 is the success message, shown after both lists. A reply such as
					// "1|[...]|ok" rebuilds two lists from "[...]" and then shows ok.
					Functions.showToast(context, dados[2]);
				}

			}
		}
	}

	
}
