/*
 * Stand-in for the app's HTTP server, which cannot be had here. Written from what the app sends
 * and parses: it keeps its own state (bancas, collaborators, matches and odds), seeded from
 * stubs/server/data.json, and computes every reply from the request and that state.
 *
 * The app's fixed login address is reached through the JVM's HTTP proxy setting
 * (http.proxyHost/http.proxyPort = this server), so the server answers by path; every other
 * address it hands out at login points straight at it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Answers the app's HTTP calls from in-memory JSON state. Every request reaches atende, which
 * merges query and form parameters, returns logo.png for any /imagens/ path, and otherwise passes
 * the path's last segment to responde under the instance lock, so handlers never overlap each
 * other or atualizarOdd. Handlers reply "1|..." or "0|message", and any RuntimeException they
 * throw becomes "0|" plus its message with status 200. A bet takes four calls in order: login
 * gives the user a fresh key, sessao opcao 5 puts a ticket code in cartoes, enviarAposta stages
 * picks under it, and validarAposta turns them into a ticket in bilhetes. start must come first,
 * as it sets base and the port.
 */
public class ReplacementServer {

    /** The keys of the login reply's urls[0], each an address of this server. */
    static final String[] URLS = {"data_jogos", "data_jogos_ao_vivo", "data_jogos_mais", "data_jogos_ufc",
            "data_jogos_basquete", "data_sessao", "data_enviar_aposta", "data_validar_aposta", "data_saldo_apostas",
            "data_carrega_pin", "data_verificar_pin", "data_efetivar_pin", "data_carrega_comprovante",
            "data_imprimir_comprovante", "data_caixa", "data_caixa_bilhete", "data_caixa_prestar_contas",
            "data_caixa_restaurar_prestar_contas", "data_excluir_bilhete", "data_alterar_tipo_resultado",
            "data_mudar_senha", "data_salvar_parametros", "data_bloquear", "data_colaboradores",
            "data_colaboradores_ativar_bloquear_todos", "data_colaboradores_alterar_cadastro",
            "data_colaborador_salvar_clonar", "data_colaborador_agregar", "data_colaborador_clonar",
            "data_colaborador_gerente", "data_monitor", "data_update", "data_verifica_versao", "data_area_cliente",
            "data_acompanhar_bilhete", "data_ao_vivo_site", "data_video_install", "data_video_cliente",
            "data_video_user", "data_video_admin"};
    static final String[] MERCADOS = {"casa", "empate", "fora", "menos_25", "mais_25", "casa_empate", "empate_fora",
            "casa_fora", "ambas_sim", "ambas_nao"};
    /** The title and the outcome of each of the ten markets, as the blocks name them. */
    static final String[][] NOMES = {{"Vencedor do encontro", "Casa"}, {"Vencedor do encontro", "Empate"},
            {"Vencedor do encontro", "Fora"}, {"Total de Gols", "Menos 2,5"}, {"Total de Gols", "Mais 2,5"},
            {"Chance dupla", "Casa ou Empate"}, {"Chance dupla", "Empate ou Fora"}, {"Chance dupla", "Casa ou Fora"},
            {"Ambas as equipes marcam", "Sim"}, {"Ambas as equipes marcam", "Não"}};

    private final Path pasta;
    private final JsonObject dados;
    private final long inicio = System.currentTimeMillis();
    private final Random sorteio = new Random();
    /** Ticket keys handed out by the session (opcao 5), with the picks sent under them. */
    private final Map<String, JsonObject> cartoes = new HashMap<>();
    /** Every ticket, pre-tickets (status P) included. */
    private final JsonArray bilhetes = new JsonArray();
    private HttpServer http;
    private String base;

    public ReplacementServer(Path pasta) throws IOException {
        this.pasta = pasta;
        this.dados = JsonParser.parseString(Files.readString(pasta.resolve("data.json"))).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 at port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::atende);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Points the JVM's plain HTTP at this server, so the app's fixed login address reaches it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
    }

    /** The odds feed: sets the current odd of one of a match's ten markets ("casa", "empate"...). */
    public synchronized void atualizarOdd(int partida, String mercado, double odd) {
        partida(partida).getAsJsonObject("odds").addProperty(mercado, odd);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = new ReplacementServer(Paths.get(args.length > 0 ? args[0] : "stubs/server"));
        System.out.println("listening on port " + server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080));
    }

    private void atende(HttpExchange troca) throws IOException {
        try {
            String caminho = troca.getRequestURI().getPath();
            Map<String, String> p = parametros(troca);
            if (caminho.startsWith("/imagens/")) {
                imagem(troca, caminho.substring(caminho.lastIndexOf('/') + 1));
                return;
            }
            String resposta;
            synchronized (this) {
                resposta = responde(caminho.substring(caminho.lastIndexOf('/') + 1), p);
            }
            envia(troca, 200, resposta.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        } catch (RuntimeException e) {
            envia(troca, 200, ("0|" + e.getMessage()).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }
    }

    public String responde(String nome, Map<String, String> p) {
        switch (nome) {
            case "apploginN.php":
                return login(p);
            case "data_sessao":
                return sessao(p);
            case "data_jogos":
                return lista(p, "Futebol", false) + "|" + p.getOrDefault("id_campeonato", "4");
            case "data_jogos_ao_vivo":
                return lista(p, "Futebol", true);
            case "data_jogos_basquete":
                return lista(p, "Basquete", false);
            case "data_jogos_ufc":
                return lista(p, "UFC", false);
            case "data_jogos_mais":
                return maisApostas(p);
            case "data_enviar_aposta":
                return enviarAposta(p);
            case "data_validar_aposta":
                return validarAposta(p);
            case "data_imprimir_comprovante":
                return comprovante(p, false);
            case "data_verificar_pin":
                return comprovante(p, true);
            case "data_efetivar_pin":
                return ativarPin(p);
            case "data_carrega_pin":
                return pins(p);
            case "data_carrega_comprovante":
                return comprovantes(p);
            case "data_excluir_bilhete":
                return cancelar(p);
            case "data_alterar_tipo_resultado":
                return alterarResultado(p);
            case "titulosN.php":
            case "confrontosN.php":
            case "campeonatosN.php":
            case "paisN.php":
            case "resultadosN.php":
                return listaBloqueio(nome, p);
            case "data_bloquear":
                return "10".equals(p.get("opcao")) ? bloquearColaborador(p) : bloquear(p);
            case "data_colaboradores":
                return colaboradores(p);
            case "data_colaboradores_ativar_bloquear_todos":
                return ativarBloquearTodos(p);
            case "data_colaboradores_alterar_cadastro":
                return alterarCadastro(p);
            case "data_colaborador_agregar":
                return principaisOuColaboradores(p, true);
            case "data_colaborador_clonar":
                return principaisOuColaboradores(p, false);
            case "data_colaborador_salvar_clonar":
                return salvarClonar(p);
            case "data_colaborador_gerente":
                return gerentes(p);
            case "data_salvar_parametros":
                return salvarParametros(p);
            case "data_saldo_apostas":
                return saldoApostas(p);
            case "data_mudar_senha":
                return mudarSenha(p);
            case "data_caixa":
                return caixa(p);
            case "data_caixa_bilhete":
                return caixaBilhetes(p);
            case "data_caixa_prestar_contas":
                return prestarContas(p, true);
            case "data_caixa_restaurar_prestar_contas":
                return prestarContas(p, false);
            case "data_verifica_versao":
                return versao();
            case "acompanharbilhete.php":
            case "data_acompanhar_bilhete":
                return acompanhar(p);
            default:
                return "0|Serviço indisponível.";
        }
    }

    // ----------------------------------------------------------------- login and session

    String login(Map<String, String> p) {
        JsonObject banca = banca(p.get("telefone"));
        if (banca == null) {
            return "0|Banca não encontrada.";
        }
        JsonObject usuario = null;
        for (JsonElement u : banca.getAsJsonArray("usuarios")) {
            if (u.getAsJsonObject().get("login").getAsString().equalsIgnoreCase(p.getOrDefault("login", ""))) {
                usuario = u.getAsJsonObject();
            }
        }
        if (usuario == null || !usuario.get("senha").getAsString().equals(p.get("senha"))) {
            return "0|Login ou senha inválidos.";
        }
        if (usuario.get("situacao").getAsInt() != 1) {
            return "0|Usuário bloqueado. Procure a banca.";
        }
        usuario.addProperty("key", UUID.randomUUID().toString().replace("-", ""));

        JsonObject config = new JsonObject();
        JsonArray colaboradores = new JsonArray();
        int nivel = usuario.get("nivel_acesso").getAsInt();
        if (nivel > 2 || nivel == -1) {
            colaboradores.add(login("TODOS"));
            for (JsonElement u : banca.getAsJsonArray("usuarios")) {
                if (u.getAsJsonObject().get("nivel_acesso").getAsInt() == 2) {
                    colaboradores.add(login(u.getAsJsonObject().get("login").getAsString()));
                }
            }
        } else {
            colaboradores.add(login(usuario.get("login").getAsString()));
        }
        config.add("colaboradores", colaboradores);

        config.add("banca", umItem(dadosBanca(banca)));

        JsonObject urls = new JsonObject();
        for (String chave : URLS) {
            urls.addProperty(chave, base + "/app/" + chave);
        }
        urls.addProperty("data_bloquear_url", base + "/app/bloquear/");
        urls.addProperty("data_logomarca", base + "/imagens/logo/");
        urls.addProperty("data_jogos_camisa", base + "/imagens/camisa/");
        urls.addProperty("data_jogos_escudo", base + "/imagens/escudo/");
        urls.addProperty("data_link_cliente", base + "/cliente/" + banca.get("id_banca").getAsString());
        config.add("urls", umItem(urls));

        JsonObject colaborador = configuracao(usuario);
        colaborador.remove("senha");
        colaborador.addProperty("password", Base64.getEncoder().encodeToString(
                usuario.get("senha").getAsString().getBytes(StandardCharsets.UTF_8)));
        colaborador.addProperty("data_login", usuario.get("login").getAsString());
        colaborador.addProperty("valor_limite_aposta", usuario.get("saldo").getAsDouble());
        config.add("colaborador", umItem(colaborador));

        return "1|" + new Gson().toJson(config) + "|" + banca.get("nome_banca").getAsString() + "|"
                + base + "/imagens/logo/|" + banca.get("logomarca").getAsString();
    }

    String sessao(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        switch (p.getOrDefault("opcao", "")) {
            case "5":
                String codigo;
                do {
                    StringBuilder c = new StringBuilder();
                    for (int i = 0; i < 6; i++) {
                        c.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(sorteio.nextInt(32)));
                    }
                    codigo = c.toString();
                } while (cartoes.containsKey(codigo) || bilhete(codigo) != null);
                JsonObject cartao = new JsonObject();
                cartao.addProperty("id_usuario", usuario.get("id").getAsString());
                cartao.addProperty("telefone", p.get("telefone"));
                cartoes.put(codigo, cartao);
                return "1|" + codigo;
            case "10":
                return String.format(Locale.US, "3|%.2f", usuario.get("saldo").getAsDouble());
            case "21":
            case "22":
            case "23":
                java.util.Calendar dia = java.util.Calendar.getInstance();
                SimpleDateFormat data = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                if (p.get("opcao").equals("23")) {
                    return "1|" + data.format(dia.getTime()) + "#" + data.format(dia.getTime());
                }
                // Monday to Sunday: this week, or the one before it
                dia.add(java.util.Calendar.DATE, -((dia.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7)
                        - (p.get("opcao").equals("21") ? 7 : 0));
                String inicio = data.format(dia.getTime());
                dia.add(java.util.Calendar.DATE, 6);
                return "1|" + inicio + "#" + data.format(dia.getTime());
            default:
                return "0|Opção de sessão desconhecida.";
        }
    }

    // ------------------------------------------------------------------- games

    /**
     * The matches of one sport: live ones while they run, or the ones still to start, in the
     * order id_campeonato asks for (2 time, 3 country, else championship).
     */
    String lista(Map<String, String> p, String modalidade, boolean aoVivo) {
        usuario(p);
        JsonObject banca = banca(p.get("telefone"));
        List<JsonObject> jogos = new ArrayList<>();
        for (JsonElement e : dados.getAsJsonArray("partidas")) {
            JsonObject partida = e.getAsJsonObject();
            boolean vivo = partida.has("ao_vivo") && partida.get("ao_vivo").getAsBoolean();
            boolean futuro = horario(partida) > System.currentTimeMillis();
            if (modalidade(partida).equals(modalidade) && (aoVivo ? vivo : futuro) && bloqueio(banca, partida) == null) {
                jogos.add(item(partida, banca));
            }
        }
        Comparator<JsonObject> hora = Comparator.comparing(j -> j.get("data_inicio").getAsLong());
        Comparator<JsonObject> pais = Comparator.comparing(j -> j.get("data_nome_pais").getAsString());
        Comparator<JsonObject> campeonato = Comparator.comparing(j -> j.get("data_nome_campeonato").getAsString());
        switch (p.getOrDefault("id_campeonato", "4")) {
            case "2":
                jogos.sort(hora);
                break;
            case "3":
                jogos.sort(pais.thenComparing(campeonato).thenComparing(hora));
                break;
            default:
                jogos.sort(campeonato.thenComparing(hora));
        }
        JsonArray itens = new JsonArray();
        jogos.forEach(j -> {
            j.remove("data_inicio");
            itens.add(j);
        });
        JsonObject lista = new JsonObject();
        lista.add("itens", itens);
        return "1|" + new Gson().toJson(lista);
    }

    /** Every market of one match (id_mais): the ten of the list, then its extra ones. */
    String maisApostas(Map<String, String> p) {
        usuario(p);
        JsonObject banca = banca(p.get("telefone"));
        JsonObject partida = partida(Integer.parseInt(p.get("id_mais")));
        if (bloqueio(banca, partida) != null) {
            return "0|" + bloqueio(banca, partida);
        }
        JsonObject linha = item(partida, banca);
        JsonArray itens = new JsonArray();
        String casa = partida.get("casa").getAsString();
        String fora = partida.get("fora").getAsString();
        String[][] mercados = {{"Vencedor do encontro", casa}, {"Vencedor do encontro", "Empate"},
                {"Vencedor do encontro", fora}, {"Total de Gols", "Menos 2,5"}, {"Total de Gols", "Mais 2,5"},
                {"Chance dupla", casa + " ou Empate"}, {"Chance dupla", "Empate ou " + fora},
                {"Chance dupla", casa + " ou " + fora}, {"Ambas as equipes marcam", "Sim"},
                {"Ambas as equipes marcam", "Não"}};
        for (int m = 0; m < MERCADOS.length; m++) {
            String odd = linha.get("data_odd_" + MERCADOS[m]).getAsString();
            if (Double.parseDouble(odd) > 0) {
                itens.add(mais(linha, mercados[m][0], mercados[m][1], linha.get("data_id_" + MERCADOS[m]).getAsInt(), odd));
            }
        }
        if (partida.has("mais")) {
            int id = partida.get("id").getAsInt() * 100 + MERCADOS.length;
            for (Map.Entry<String, JsonElement> titulo : partida.getAsJsonObject("mais").entrySet()) {
                for (Map.Entry<String, JsonElement> nome : titulo.getValue().getAsJsonObject().entrySet()) {
                    id++;
                    if (!bloqueado(banca, "titulo", titulo.getKey(), "") && !bloqueado(banca, "resultado", titulo.getKey(), nome.getKey())) {
                        itens.add(mais(linha, titulo.getKey(), nome.getKey(), id,
                                String.format(Locale.US, "%.2f", nome.getValue().getAsDouble())));
                    }
                }
            }
        }
        JsonObject lista = new JsonObject();
        lista.add("itens", itens);
        return "1|" + new Gson().toJson(lista);
    }

    private static JsonObject mais(JsonObject linha, String titulo, String nome, int id, String odd) {
        JsonObject m = new JsonObject();
        m.addProperty("data_nome_confronto", linha.get("data_time_casa").getAsString() + " x " + linha.get("data_time_fora").getAsString());
        m.addProperty("data_titulo_aposta", titulo);
        m.addProperty("data_nome_aposta", nome);
        m.addProperty("data_id_aposta", id);
        m.addProperty("data_odd_aposta", odd);
        m.addProperty("data_hora", linha.get("data_data_hora").getAsString());
        m.addProperty("data_tempo", linha.get("data_tempo").getAsString());
        m.addProperty("data_placar", linha.get("data_placar").getAsString());
        m.addProperty("data_id_partida", linha.get("data_id_partida").getAsInt());
        m.addProperty("data_data_hora", linha.get("data_data_hora_completa").getAsString());
        m.addProperty("data_sport", linha.get("data_modalidade").getAsString());
        m.addProperty("data_id_campeonato", linha.get("data_id_campeonato").getAsInt());
        // The app's list strips the country from its championship; the more-markets adapter adds it back.
        m.addProperty("data_nome_campeonato", linha.get("data_nome_campeonato").getAsString()
                .replace(linha.get("data_nome_pais").getAsString() + " - ", ""));
        m.addProperty("data_nome_pais", linha.get("data_nome_pais").getAsString());
        return m;
    }

    private static String modalidade(JsonObject partida) {
        return partida.has("modalidade") ? partida.get("modalidade").getAsString() : "Futebol";
    }

    private JsonObject partida(int id) {
        for (JsonElement e : dados.getAsJsonArray("partidas")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("Partida não encontrada.");
    }

    private long horario(JsonObject partida) {
        long hora = 3600_000L;
        return (inicio / hora + partida.get("inicio_em_horas").getAsLong()) * hora;
    }

    /**
     * " Hoje" or " Amanhã" after the date for today's and tomorrow's games: the list's today and
     * tomorrow filters search for these words. The date stays first, as the app compares it.
     */
    private static String dia(Date quando) {
        SimpleDateFormat dia = new SimpleDateFormat("dd/MM", Locale.US);
        long agora = System.currentTimeMillis();
        if (dia.format(quando).equals(dia.format(new Date(agora)))) {
            return " Hoje";
        }
        return dia.format(quando).equals(dia.format(new Date(agora + 86_400_000L))) ? " Amanhã" : "";
    }

    private JsonObject item(JsonObject partida, JsonObject banca) {
        Date quando = new Date(horario(partida));
        JsonObject i = new JsonObject();
        int id = partida.get("id").getAsInt();
        String pais = partida.get("pais").getAsString();
        i.addProperty("data_inicio", quando.getTime());
        i.addProperty("data_id_partida", id);
        i.addProperty("data_id_campeonato", partida.get("id_campeonato").getAsInt());
        i.addProperty("data_id_menu_campeonato", partida.get("id_campeonato").getAsInt());
        i.addProperty("data_nome_menu_campeonato", partida.get("campeonato").getAsString());
        i.addProperty("data_nome_pais", pais);
        i.addProperty("data_nome_campeonato", pais + " - " + partida.get("campeonato").getAsString());
        i.addProperty("data_nome_campeonato_backup", pais);
        i.addProperty("data_time_casa", partida.get("casa").getAsString());
        i.addProperty("data_time_fora", partida.get("fora").getAsString());
        boolean vivo = partida.has("ao_vivo") && partida.get("ao_vivo").getAsBoolean();
        i.addProperty("data_data_hora", vivo ? partida.get("tempo").getAsString()
                : new SimpleDateFormat("dd/MM", Locale.US).format(quando) + dia(quando) + " - "
                + new SimpleDateFormat("HH:mm", Locale.US).format(quando));
        i.addProperty("data_data_hora_completa", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(quando) + " BR");
        i.addProperty("data_data_hora_numerico", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(quando));
        i.addProperty("data_tempo", vivo ? partida.get("tempo").getAsString() : "");
        i.addProperty("data_placar", vivo ? partida.get("placar").getAsString() : "");
        i.addProperty("data_qtd_mais", "+" + (MERCADOS.length + (partida.has("mais") ? partida.getAsJsonObject("mais").size() : 0)));
        i.addProperty("data_modalidade", modalidade(partida));
        i.addProperty("data_aposta", "Vencedor do encontro");
        i.addProperty("data_id_cam_1", id + "c.png");
        i.addProperty("data_id_cam_2", id + "f.png");
        JsonObject odds = partida.getAsJsonObject("odds");
        for (int m = 0; m < MERCADOS.length; m++) {
            i.addProperty("data_id_" + MERCADOS[m], id * 100 + m + 1);
            boolean fechado = bloqueado(banca, "titulo", NOMES[m][0], "") || bloqueado(banca, "resultado", NOMES[m][0], NOMES[m][1]);
            i.addProperty("data_odd_" + MERCADOS[m], String.format(Locale.US, "%.2f", fechado ? 0 : odds.get(MERCADOS[m]).getAsDouble()));
        }
        return i;
    }

    // ------------------------------------------------------------------------ bets

    /** Stages the picks sent under a ticket key, replacing what was staged there before. */
    String enviarAposta(Map<String, String> p) {
        JsonArray apostas = JsonParser.parseString(p.get("token")).getAsJsonObject().getAsJsonArray("aposta");
        String codigo = apostas.get(0).getAsJsonObject().get("data_cartao").getAsString();
        JsonObject cartao = cartoes.get(codigo);
        if (cartao == null || cartao.has("usado")) {
            return "0|Chave do bilhete inválida.";
        }
        cartao.add("apostas", apostas);
        return "1|OK";
    }

    /**
     * Checks the staged picks against the collaborator's limits, the banca's rules and the current
     * odds, then makes the ticket: a pre-ticket (P) for a client, an open one (1) otherwise.
     */
    String validarAposta(Map<String, String> p) {
        JsonObject v = JsonParser.parseString(p.get("token")).getAsJsonObject().getAsJsonArray("validar").get(0).getAsJsonObject();
        Map<String, String> quem = new HashMap<>();
        quem.put("telefone", v.get("data_telefone").getAsString());
        quem.put("id_usuario", v.get("data_id_usuario").getAsString());
        JsonObject usuario = usuario(quem);
        JsonObject banca = banca(quem.get("telefone"));
        JsonObject config = configuracao(usuario);
        if (!usuario.get("key").getAsString().equals(v.get("data_keyuser").getAsString())) {
            return "0|Sessão expirada. Faça o login novamente.";
        }
        int nivel = usuario.get("nivel_acesso").getAsInt();
        if (nivel != 1 && nivel != 2 && nivel != 4) {
            return "0|Usuário sem permissão para apostar.";
        }
        JsonObject cartao = cartoes.get(v.get("data_cartao").getAsString());
        if (cartao == null || cartao.has("usado") || !cartao.has("apostas")
                || !cartao.get("id_usuario").getAsString().equals(usuario.get("id").getAsString())) {
            return "0|Chave do bilhete inválida.";
        }
        String bloqueio = bloqueioHorario(banca);
        if (bloqueio != null) {
            return "0|" + bloqueio;
        }
        JsonArray apostas = cartao.getAsJsonArray("apostas");
        int qtd = apostas.size();
        if (qtd < config.get("qtd_minima_aposta").getAsInt() || qtd > config.get("qtd_maxima_aposta").getAsInt()) {
            return "0|Quantidade de apostas fora dos limites: " + config.get("qtd_minima_aposta").getAsString()
                    + " a " + config.get("qtd_maxima_aposta").getAsString() + ".";
        }
        double valor = numero(apostas.get(0).getAsJsonObject().get("data_valor_apostado").getAsString());
        if (valor < config.get("aposta_minima").getAsDouble() || valor > config.get("aposta_maxima").getAsDouble()) {
            return "0|Valor da aposta fora dos limites: " + config.get("aposta_minima").getAsString()
                    + " a " + config.get("aposta_maxima").getAsString() + ".";
        }
        boolean mudarCotacao = v.has("data_mudar_cotacao") && v.get("data_mudar_cotacao").getAsString().equals("1");
        double cotacao = 1;
        List<String> mudaram = new ArrayList<>();
        List<Integer> partidas = new ArrayList<>();
        String data = null;
        for (JsonElement e : apostas) {
            JsonObject a = e.getAsJsonObject();
            JsonObject partida = partida(a.get("data_id_partida").getAsInt());
            String confronto = partida.get("casa").getAsString() + " x " + partida.get("fora").getAsString();
            if (partidas.contains(partida.get("id").getAsInt())) {
                return "0|Apenas uma aposta por partida: " + confronto + ".";
            }
            partidas.add(partida.get("id").getAsInt());
            boolean vivo = partida.has("ao_vivo") && partida.get("ao_vivo").getAsBoolean();
            if (!vivo && horario(partida) <= System.currentTimeMillis()) {
                return "0|Partida já iniciada: " + confronto + ".";
            }
            String dia = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(horario(partida)));
            if (banca.get("jogos_mesma_data").getAsString().equals("1") && data != null && !data.equals(dia)) {
                return "0|Apenas jogos da mesma data podem ser apostados.";
            }
            data = dia;
            if (bloqueio(banca, partida) != null) {
                return "0|" + bloqueio(banca, partida);
            }
            double atual = oddAtual(partida, a.get("data_id_odd").getAsInt());
            if (bloqueado(banca, "titulo", a.get("data_aposta").getAsString(), "") || atual > 0 && oddBloqueada(banca, partida, a.get("data_id_odd").getAsInt())) {
                atual = 0;
            }
            if (qtd == 1 && apostadoNoConfronto(banca, partida) + valor > banca.get("valor_maximo_simples_confronto").getAsDouble()) {
                return String.format(Locale.US, "0|Limite do confronto %s atingido: %.2f.", confronto,
                        banca.get("valor_maximo_simples_confronto").getAsDouble());
            }
            if (atual <= 0) {
                return "0|Aposta indisponível: " + confronto + ".";
            }
            if (Math.abs(atual - a.get("data_valor_odd").getAsDouble()) > 0.001) {
                if (!mudarCotacao) {
                    mudaram.add(String.format(Locale.US, "%s: %.2f", confronto, atual));
                }
                a.addProperty("data_valor_odd", atual);
            }
            double minima = config.get(qtd == 1 ? "cotacao_simples" : "cotacao_multiplas").getAsDouble();
            if (atual < minima) {
                return String.format(Locale.US, "0|Cotação mínima %.2f: %s.", minima, confronto);
            }
            cotacao *= atual;
        }
        if (!mudaram.isEmpty()) {
            return "0|-|As cotações mudaram: " + String.join(", ", mudaram) + ".";
        }
        double ganho = Math.round(valor * cotacao * 100) / 100.0;
        if (ganho > config.get("valor_maximo_aposta").getAsDouble()) {
            return String.format(Locale.US, "0|Possível ganho %.2f acima do limite de %s.", ganho,
                    config.get("valor_maximo_aposta").getAsString());
        }
        double saldo = usuario.get("saldo").getAsDouble();
        if (config.get("controlar_limite_aposta").getAsInt() == 1) {
            if (valor > saldo) {
                return String.format(Locale.US, "0|Saldo de apostas insuficiente: %.2f.", saldo);
            }
            saldo -= valor;
            usuario.addProperty("saldo", saldo);
        }
        String percentual = config.get(qtd >= 6 ? "comissao6" : "comissao" + qtd).getAsString();
        String agora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
        JsonObject bilhete = new JsonObject();
        bilhete.addProperty("codigo", v.get("data_cartao").getAsString());
        bilhete.addProperty("telefone", quem.get("telefone"));
        bilhete.addProperty("id_usuario", usuario.get("id").getAsString());
        bilhete.addProperty("login", usuario.get("login").getAsString());
        bilhete.addProperty("cliente", apostas.get(0).getAsJsonObject().get("data_nome_cliente").getAsString());
        bilhete.addProperty("status", nivel == 1 ? "P" : "1");
        bilhete.addProperty("data_hora", agora);
        bilhete.addProperty("criado_em", System.currentTimeMillis());
        bilhete.addProperty("valor_apostado", valor);
        bilhete.addProperty("cotacao", Math.round(cotacao * 100) / 100.0);
        bilhete.addProperty("possivel_ganho", ganho);
        bilhete.addProperty("perc_comissao", Double.parseDouble(percentual));
        bilhete.addProperty("valor_comissao", Math.round(valor * Double.parseDouble(percentual)) / 100.0);
        bilhete.add("apostas", apostas);
        bilhetes.add(bilhete);
        cartao.addProperty("usado", true);
        return String.format(Locale.US, "1|%s|%.2f|%s", bilhete.get("codigo").getAsString(), saldo, agora);
    }

    // -------------------------------------------------------------- tickets

    static final String[] RESULTADOS = {"", "Aberto", "Ganhou", "Perdeu", "Cancelado", "Devolvido"};

    /**
     * The ticket's receipt, lines joined by "<br/>" as the app prints them; with pin, only a
     * pre-ticket that waits for activation.
     */
    String comprovante(Map<String, String> p, boolean pin) {
        usuario(p);
        JsonObject bilhete = bilhete(p.getOrDefault("token", "").trim().toUpperCase(Locale.ROOT));
        if (bilhete == null || bilhete.get("status").getAsString().equals("E")
                || !bilhete.get("telefone").getAsString().equals(p.get("telefone"))) {
            return "0|Bilhete não encontrado.";
        }
        if (pin != bilhete.get("status").getAsString().equals("P")) {
            return pin ? "0|PIN já utilizado." : "0|Bilhete aguardando ativação do PIN.";
        }
        JsonObject banca = banca(p.get("telefone"));
        String linha = "-".repeat("48".equals(p.get("impressora")) ? 47 : 31);
        List<String> l = new ArrayList<>();
        l.add(banca.get("nome_banca").getAsString());
        l.add(banca.get("fone_banca_mask").getAsString());
        l.add(linha);
        l.add((pin ? "PRE-BILHETE: " : "BILHETE: ") + bilhete.get("codigo").getAsString());
        l.add("Data: " + bilhete.get("data_hora").getAsString());
        l.add("Colaborador: " + bilhete.get("login").getAsString());
        l.add("Cliente: " + bilhete.get("cliente").getAsString());
        for (JsonElement e : bilhete.getAsJsonArray("apostas")) {
            JsonObject a = e.getAsJsonObject();
            l.add(linha);
            l.add(a.get("data_confronto").getAsString());
            l.add(a.get("data_data_hora").getAsString().replace(" BR", ""));
            l.add(a.get("data_aposta").getAsString() + ": " + a.get("data_resultado_apostado").getAsString());
            l.add(String.format(Locale.US, "Cotação: %.2f", a.get("data_valor_odd").getAsDouble()));
        }
        l.add(linha);
        l.add("Apostas: " + bilhete.getAsJsonArray("apostas").size());
        l.add(String.format(Locale.US, "Cotação total: %.2f", bilhete.get("cotacao").getAsDouble()));
        l.add(String.format(Locale.US, "Valor apostado: %.2f", bilhete.get("valor_apostado").getAsDouble()));
        l.add(String.format(Locale.US, "Possível ganho: %.2f", bilhete.get("possivel_ganho").getAsDouble()));
        l.add("Situação: " + situacao(bilhete));
        return "1|" + String.join("<br/>", l);
    }

    /** The ticket-following page (token "@CODE"): the ticket's receipt and state, a line each. */
    String acompanhar(Map<String, String> p) {
        JsonObject bilhete = bilhete(p.getOrDefault("token", "").replace("@", "").trim().toUpperCase(Locale.ROOT));
        if (bilhete == null) {
            return "Bilhete não encontrado.";
        }
        Map<String, String> dono = new HashMap<>();
        dono.put("telefone", bilhete.get("telefone").getAsString());
        dono.put("id_usuario", bilhete.get("id_usuario").getAsString());
        dono.put("token", bilhete.get("codigo").getAsString());
        return comprovante(dono, bilhete.get("status").getAsString().equals("P")).substring(2).replace("<br/>", "\n");
    }

    private static String situacao(JsonObject bilhete) {
        String status = bilhete.get("status").getAsString();
        return status.equals("P") ? "Pré-bilhete" : RESULTADOS[Integer.parseInt(status)];
    }

    /** Turns a pre-ticket into a ticket of the collaborator who activates it. */
    String ativarPin(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        JsonObject bilhete = bilhete(p.getOrDefault("token", "").trim().toUpperCase(Locale.ROOT));
        if (bilhete == null || !bilhete.get("telefone").getAsString().equals(p.get("telefone"))) {
            return "0|PIN não encontrado.";
        }
        if (!bilhete.get("status").getAsString().equals("P")) {
            return "0|PIN já utilizado.";
        }
        for (JsonElement e : bilhete.getAsJsonArray("apostas")) {
            JsonObject partida = partida(e.getAsJsonObject().get("data_id_partida").getAsInt());
            if (horario(partida) <= System.currentTimeMillis()) {
                return "0|Partida já iniciada: " + partida.get("casa").getAsString() + " x " + partida.get("fora").getAsString() + ".";
            }
        }
        bilhete.addProperty("status", "1");
        bilhete.addProperty("id_usuario", usuario.get("id").getAsString());
        bilhete.addProperty("login", usuario.get("login").getAsString());
        bilhete.addProperty("criado_em", System.currentTimeMillis());
        bilhete.addProperty("data_hora", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date()));
        return "1|ok#PIN ativado com sucesso.#" + bilhete.get("codigo").getAsString() + "#Bilhete gerado.";
    }

    /** The banca's pre-tickets that wait for activation. */
    String pins(Map<String, String> p) {
        usuario(p);
        JsonArray pins = new JsonArray();
        for (JsonElement e : bilhetes) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("telefone").getAsString().equals(p.get("telefone")) && b.get("status").getAsString().equals("P")) {
                JsonObject pin = new JsonObject();
                pin.addProperty("data_bilhete", b.get("codigo").getAsString());
                pin.addProperty("data_data_hora", b.get("data_hora").getAsString());
                pin.addProperty("data_nome_cliente", b.get("cliente").getAsString());
                pin.addProperty("data_valor_apostado", String.format(Locale.US, "%.2f", b.get("valor_apostado").getAsDouble()));
                pin.addProperty("data_valor_possivel_ganho", String.format(Locale.US, "%.2f", b.get("possivel_ganho").getAsDouble()));
                pins.add(pin);
            }
        }
        if (pins.size() == 0) {
            return "0|Nenhum PIN pendente.";
        }
        JsonObject lista = new JsonObject();
        lista.add("pins", pins);
        return "1|" + new Gson().toJson(lista);
    }

    /** The tickets the requester may see: a collaborator's own, the whole banca's for managers up. */
    String comprovantes(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        JsonArray lista = new JsonArray();
        for (int i = bilhetes.size() - 1; i >= 0; i--) {
            JsonObject b = bilhetes.get(i).getAsJsonObject();
            String status = b.get("status").getAsString();
            if (b.get("telefone").getAsString().equals(p.get("telefone")) && !status.equals("P") && !status.equals("E")
                    && (usuario.get("nivel_acesso").getAsInt() > 2 || b.get("id_usuario").getAsString().equals(usuario.get("id").getAsString()))) {
                JsonObject c = new JsonObject();
                c.addProperty("data_bilhete", b.get("codigo").getAsString());
                c.addProperty("data_cliente", b.get("cliente").getAsString());
                c.addProperty("data_data", b.get("data_hora").getAsString());
                c.addProperty("data_colaborador", b.get("login").getAsString());
                c.addProperty("data_apostado", String.format(Locale.US, "%.2f", b.get("valor_apostado").getAsDouble()));
                c.addProperty("data_pganho", String.format(Locale.US, "%.2f", b.get("possivel_ganho").getAsDouble()));
                c.addProperty("data_pcomissao", String.format(Locale.US, "%.2f", b.get("perc_comissao").getAsDouble()));
                c.addProperty("data_comissao", String.format(Locale.US, "%.2f", b.get("valor_comissao").getAsDouble()));
                c.addProperty("data_id_resultado", status);
                c.addProperty("data_resultado", situacao(b));
                lista.add(c);
            }
        }
        if (lista.size() == 0) {
            return "0|Nenhum comprovante encontrado.";
        }
        JsonObject resposta = new JsonObject();
        resposta.add("comprovantes", lista);
        return "1|" + new Gson().toJson(resposta);
    }

    /**
     * Cancels (or with opcao E deletes) an open ticket: an admin always, anyone else with the
     * cancel right and within the cancel time. A controlled balance gets the stake back.
     */
    String cancelar(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        JsonObject config = configuracao(usuario);
        JsonObject bilhete = bilhete(p.getOrDefault("token", "").replace("|", "").trim().toUpperCase(Locale.ROOT));
        if (bilhete == null || !bilhete.get("telefone").getAsString().equals(p.get("telefone"))
                || bilhete.get("status").getAsString().equals("E")) {
            return "0|Bilhete não encontrado.";
        }
        if (!bilhete.get("status").getAsString().equals("1")) {
            return "0|Apenas bilhetes em aberto podem ser cancelados.";
        }
        if (usuario.get("nivel_acesso").getAsInt() != 4) {
            if (!bilhete.get("id_usuario").getAsString().equals(usuario.get("id").getAsString())
                    || config.get("cancela_aposta").getAsInt() != 1) {
                return "0|Usuário sem permissão para cancelar bilhetes.";
            }
            long minutos = (System.currentTimeMillis() - bilhete.get("criado_em").getAsLong()) / 60_000;
            if (minutos >= config.get("tempo_exclusao").getAsInt()) {
                return "0|Tempo para cancelamento esgotado: " + config.get("tempo_exclusao").getAsString() + " minutos.";
            }
        }
        boolean excluir = "E".equals(p.get("opcao"));
        bilhete.addProperty("status", excluir ? "E" : "4");
        JsonObject dono = usuario(Map.of("telefone", p.get("telefone"), "id_usuario", bilhete.get("id_usuario").getAsString()));
        if (configuracao(dono).get("controlar_limite_aposta").getAsInt() == 1) {
            dono.addProperty("saldo", dono.get("saldo").getAsDouble() + bilhete.get("valor_apostado").getAsDouble());
        }
        return "1|Bilhete " + bilhete.get("codigo").getAsString() + (excluir ? " excluído." : " cancelado.");
    }

    /** Settles a ticket by hand, as there is no results feed: managers and admins only. */
    String alterarResultado(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        if (usuario.get("nivel_acesso").getAsInt() < 3) {
            return "0|Usuário sem permissão para alterar resultados.";
        }
        JsonObject bilhete = bilhete(p.getOrDefault("bilhete", "").trim().toUpperCase(Locale.ROOT));
        if (bilhete == null || !bilhete.get("telefone").getAsString().equals(p.get("telefone"))
                || bilhete.get("status").getAsString().equals("E") || bilhete.get("status").getAsString().equals("P")) {
            return "0|Bilhete não encontrado.";
        }
        int tipo;
        try {
            tipo = Integer.parseInt(p.getOrDefault("tipo_resultado", ""));
        } catch (NumberFormatException e) {
            tipo = 0;
        }
        if (tipo < 1 || tipo >= RESULTADOS.length) {
            return "0|Resultado inválido.";
        }
        bilhete.addProperty("status", String.valueOf(tipo));
        return "1|Bilhete " + bilhete.get("codigo").getAsString() + ":&nbsp" + RESULTADOS[tipo] + ".";
    }

    // ------------------------------------------------- blocks, parameters, balances

    /** The block that takes the match off the lists, or null. */
    private String bloqueio(JsonObject banca, JsonObject partida) {
        String confronto = partida.get("casa").getAsString() + " x " + partida.get("fora").getAsString();
        if (bloqueado(banca, "pais", partida.get("pais").getAsString(), "")) {
            return "País bloqueado: " + partida.get("pais").getAsString() + ".";
        }
        if (bloqueado(banca, "campeonato", partida.get("campeonato").getAsString(), "")) {
            return "Campeonato bloqueado: " + partida.get("campeonato").getAsString() + ".";
        }
        return bloqueado(banca, "confronto", confronto, "") ? "Confronto bloqueado: " + confronto + "." : null;
    }

    private static boolean bloqueado(JsonObject banca, String tipo, String nome, String nome2) {
        if (!banca.has("bloqueios")) {
            return false;
        }
        for (JsonElement b : banca.getAsJsonArray("bloqueios")) {
            JsonObject bloqueio = b.getAsJsonObject();
            if (bloqueio.get("tipo").getAsString().equals(tipo) && bloqueio.get("nome").getAsString().equals(nome)
                    && bloqueio.get("nome2").getAsString().equals(nome2)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the odd's market or outcome is blocked. */
    private static boolean oddBloqueada(JsonObject banca, JsonObject partida, int idOdd) {
        int mercado = idOdd - partida.get("id").getAsInt() * 100 - 1;
        return mercado >= 0 && mercado < MERCADOS.length && (bloqueado(banca, "titulo", NOMES[mercado][0], "")
                || bloqueado(banca, "resultado", NOMES[mercado][0], NOMES[mercado][1]));
    }

    /** The stakes of the open single bets on the match. */
    private double apostadoNoConfronto(JsonObject banca, JsonObject partida) {
        double soma = 0;
        for (JsonElement e : bilhetes) {
            JsonObject b = e.getAsJsonObject();
            JsonArray apostas = b.getAsJsonArray("apostas");
            if (b.get("telefone").getAsString().equals(banca.get("telefone").getAsString()) && apostas.size() == 1
                    && (b.get("status").getAsString().equals("1") || b.get("status").getAsString().equals("P"))
                    && apostas.get(0).getAsJsonObject().get("data_id_partida").getAsInt() == partida.get("id").getAsInt()) {
                soma += b.get("valor_apostado").getAsDouble();
            }
        }
        return soma;
    }

    /** The block lists: market titles, matches, championships, countries and outcomes. */
    String listaBloqueio(String arquivo, Map<String, String> p) {
        usuario(p);
        JsonObject banca = banca(p.get("telefone"));
        JsonArray lista = new JsonArray();
        List<String> vistos = new ArrayList<>();
        for (JsonElement e : dados.getAsJsonArray("partidas")) {
            JsonObject partida = e.getAsJsonObject();
            String confronto = partida.get("casa").getAsString() + " x " + partida.get("fora").getAsString();
            JsonObject item = new JsonObject();
            switch (arquivo) {
                case "confrontosN.php":
                    item.addProperty("data_nome_campeonato", partida.get("pais").getAsString() + " - " + partida.get("campeonato").getAsString());
                    item.addProperty("data_id_confronto", partida.get("id").getAsString());
                    item.addProperty("data_nome_confronto", confronto);
                    item.addProperty("data_data_hora", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(horario(partida))));
                    item.addProperty("data_id_cam_1", partida.get("id").getAsInt() + "c.png");
                    item.addProperty("data_id_cam_2", partida.get("id").getAsInt() + "f.png");
                    situacao(item, bloqueado(banca, "confronto", confronto, ""));
                    lista.add(item);
                    break;
                case "campeonatosN.php":
                    if (!vistos.contains(partida.get("campeonato").getAsString())) {
                        vistos.add(partida.get("campeonato").getAsString());
                        item.addProperty("data_id_campeonato", partida.get("id_campeonato").getAsString());
                        item.addProperty("data_nome_campeonato", partida.get("campeonato").getAsString());
                        situacao(item, bloqueado(banca, "campeonato", partida.get("campeonato").getAsString(), ""));
                        lista.add(item);
                    }
                    break;
                case "paisN.php":
                    if (!vistos.contains(partida.get("pais").getAsString())) {
                        vistos.add(partida.get("pais").getAsString());
                        item.addProperty("data_id_pais", String.valueOf(vistos.size()));
                        item.addProperty("data_nome_pais", partida.get("pais").getAsString());
                        situacao(item, bloqueado(banca, "pais", partida.get("pais").getAsString(), ""));
                        lista.add(item);
                    }
                    break;
                default:
                    break;
            }
        }
        List<String[]> mercados = new ArrayList<>(List.of(NOMES));
        for (JsonElement e : dados.getAsJsonArray("partidas")) {
            if (e.getAsJsonObject().has("mais")) {
                for (Map.Entry<String, JsonElement> titulo : e.getAsJsonObject().getAsJsonObject("mais").entrySet()) {
                    for (String nome : titulo.getValue().getAsJsonObject().keySet()) {
                        mercados.add(new String[]{titulo.getKey(), nome});
                    }
                }
            }
        }
        for (String[] mercado : mercados) {
            JsonObject item = new JsonObject();
            if (arquivo.equals("titulosN.php") && !vistos.contains(mercado[0])) {
                vistos.add(mercado[0]);
                item.addProperty("data_id_titulo", String.valueOf(vistos.size()));
                item.addProperty("data_nome_titulo", mercado[0]);
                situacao(item, bloqueado(banca, "titulo", mercado[0], ""));
                lista.add(item);
            } else if (arquivo.equals("resultadosN.php") && !vistos.contains(mercado[0] + "|" + mercado[1])) {
                vistos.add(mercado[0] + "|" + mercado[1]);
                item.addProperty("data_nome_titulo", mercado[0]);
                item.addProperty("data_id_resultado", String.valueOf(vistos.size()));
                item.addProperty("data_nome_resultado", mercado[1]);
                situacao(item, bloqueado(banca, "resultado", mercado[0], mercado[1]));
                lista.add(item);
            }
        }
        String chave = Map.of("titulosN.php", "titulo", "confrontosN.php", "confrontos", "campeonatosN.php", "campeonatos",
                "paisN.php", "pais", "resultadosN.php", "resultado").get(arquivo);
        JsonObject resposta = new JsonObject();
        resposta.add(chave, lista);
        return "1|" + new Gson().toJson(resposta);
    }

    private static void situacao(JsonObject item, boolean bloqueado) {
        item.addProperty("data_situacao", bloqueado ? "1" : "0");
    }

    /** Blocks (ativar_bloquear 0) or unblocks (1) a title, match, championship, country or outcome. */
    String bloquear(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        if (usuario.get("nivel_acesso").getAsInt() < 3) {
            return "0|Usuário sem permissão para bloquear.";
        }
        JsonObject banca = banca(p.get("telefone"));
        String[] tipoNome;
        switch (p.getOrDefault("opcao", "")) {
            case "1":
                tipoNome = new String[]{"titulo", p.get("titulo"), ""};
                break;
            case "2":
                tipoNome = new String[]{"confronto", p.get("confronto"), ""};
                break;
            case "6":
                tipoNome = new String[]{"campeonato", p.get("campeonato"), ""};
                break;
            case "7":
                tipoNome = new String[]{"pais", p.get("pais"), ""};
                break;
            case "9":
                tipoNome = new String[]{"resultado", p.get("titulo"), p.get("resultado")};
                break;
            default:
                return "0|Opção de bloqueio desconhecida.";
        }
        if (!banca.has("bloqueios")) {
            banca.add("bloqueios", new JsonArray());
        }
        JsonArray bloqueios = banca.getAsJsonArray("bloqueios");
        for (int i = bloqueios.size() - 1; i >= 0; i--) {
            JsonObject b = bloqueios.get(i).getAsJsonObject();
            if (b.get("tipo").getAsString().equals(tipoNome[0]) && b.get("nome").getAsString().equals(tipoNome[1])
                    && b.get("nome2").getAsString().equals(tipoNome[2])) {
                bloqueios.remove(i);
            }
        }
        if ("0".equals(p.get("ativar_bloquear"))) {
            JsonObject bloqueio = new JsonObject();
            bloqueio.addProperty("tipo", tipoNome[0]);
            bloqueio.addProperty("nome", tipoNome[1]);
            bloqueio.addProperty("nome2", tipoNome[2]);
            bloqueios.add(bloqueio);
            return "1|Bloqueado: " + (tipoNome[1] + " " + tipoNome[2]).trim() + ".";
        }
        return "1|Desbloqueado: " + (tipoNome[1] + " " + tipoNome[2]).trim() + ".";
    }

    /** The banca's parameters: maximum single-match stake, odds source, same-date games, hour block. */
    String salvarParametros(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        if (usuario.get("nivel_acesso").getAsInt() < 3) {
            return "0|Usuário sem permissão para alterar parâmetros.";
        }
        double valor = Double.parseDouble(p.getOrDefault("valor_maximo_simples", "0"));
        if (valor < 10) {
            return "0|Valor máximo abaixo de 10,00.";
        }
        boolean bloquear = "1".equals(p.get("bloquear_apostas"));
        String hora = "([01]\\d|2[0-3]):[0-5]\\d";
        if (bloquear && (!p.getOrDefault("hora_inicial", "").matches(hora) || !p.getOrDefault("hora_final", "").matches(hora))) {
            return "0|Horário inválido, formato exemplo = 00:00.";
        }
        JsonObject banca = banca(p.get("telefone"));
        banca.addProperty("valor_maximo_simples_confronto", valor);
        banca.addProperty("cotacao_ativa", Integer.parseInt(p.getOrDefault("cotacao_ativa", "0")));
        banca.addProperty("jogos_mesma_data", p.getOrDefault("jogos_mesma_data", "0"));
        banca.addProperty("ativar_bloqueio_horario", bloquear ? 1 : 0);
        banca.addProperty("hora_inicial_bloqueio", bloquear ? p.get("hora_inicial") : "00:00");
        banca.addProperty("hora_final_bloqueio", bloquear ? p.get("hora_final") : "00:00");
        JsonObject resposta = new JsonObject();
        resposta.add("banca", umItem(dadosBanca(banca)));
        return "1|Parâmetros salvos.|" + new Gson().toJson(resposta);
    }

    /** What is left to bet: each collaborator with a balance limit, and each match with single bets. */
    String saldoApostas(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        JsonObject banca = banca(p.get("telefone"));
        JsonArray saldos = new JsonArray();
        for (JsonElement e : banca.getAsJsonArray("usuarios")) {
            JsonObject u = e.getAsJsonObject();
            boolean proprio = u.get("id").getAsString().equals(usuario.get("id").getAsString());
            if (configuracao(u).get("controlar_limite_aposta").getAsInt() == 1 && (proprio || usuario.get("nivel_acesso").getAsInt() > 2)) {
                saldos.add(saldo(u.get("id").getAsString(), u.get("login").getAsString(), "Colaborador", u.get("saldo").getAsDouble()));
            }
        }
        if (usuario.get("nivel_acesso").getAsInt() > 2) {
            for (JsonElement e : dados.getAsJsonArray("partidas")) {
                JsonObject partida = e.getAsJsonObject();
                double apostado = apostadoNoConfronto(banca, partida);
                if (apostado > 0) {
                    saldos.add(saldo(partida.get("id").getAsString(), partida.get("casa").getAsString() + " x " + partida.get("fora").getAsString(),
                            "Confronto", banca.get("valor_maximo_simples_confronto").getAsDouble() - apostado));
                }
            }
        }
        if (saldos.size() == 0) {
            return "0|Nenhum saldo de apostas controlado.";
        }
        JsonObject resposta = new JsonObject();
        resposta.add("saldo", saldos);
        return "1|" + new Gson().toJson(resposta);
    }

    private static JsonObject saldo(String id, String nome, String tipo, double valor) {
        JsonObject s = new JsonObject();
        s.addProperty("data_id", id);
        s.addProperty("data_nome", nome);
        s.addProperty("data_tipo", tipo);
        s.addProperty("data_saldo", String.format(Locale.US, "%.2f", valor));
        return s;
    }

    /** Checks the current password and the new one (4 to 8 characters, typed twice alike). */
    String mudarSenha(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        String nova = p.getOrDefault("senha_nova", "");
        if (!usuario.get("senha").getAsString().equals(p.get("senha_atual"))) {
            return "0|Senha atual não confere.";
        }
        if (!nova.equals(p.get("senha_confirma"))) {
            return "0|Senhas não conferem.";
        }
        if (nova.trim().length() < 4 || nova.trim().length() > 8) {
            return "0|Senha de 4 a 8 caracteres.";
        }
        usuario.addProperty("senha", nova);
        return "1|Senha alterada com sucesso.";
    }

    // ------------------------------------------------------------------- cash

    private final JsonArray prestacoes = new JsonArray();

    /**
     * The tickets of the requester's scope (a collaborator's own, a manager's or admin's banca,
     * narrowed by colaborador unless TODOS) placed in the period; settled ones only with
     * mostra_bilhete 1.
     */
    private List<JsonObject> doCaixa(Map<String, String> p, JsonObject usuario) {
        long inicio = dia(p.get("data_inicial"));
        long fim = dia(p.get("data_final")) + 86_400_000L;
        String colaborador = escopo(p, usuario);
        List<JsonObject> lista = new ArrayList<>();
        for (JsonElement e : bilhetes) {
            JsonObject b = e.getAsJsonObject();
            String status = b.get("status").getAsString();
            long criado = dia(b.get("data_hora").getAsString().substring(0, 10));
            if (b.get("telefone").getAsString().equals(p.get("telefone")) && !status.equals("P") && !status.equals("E")
                    && criado >= inicio && criado < fim
                    && (colaborador.equals("TODOS") || b.get("login").getAsString().equals(colaborador))
                    && (!b.has("prestacao") || "1".equals(p.get("mostra_bilhete")))) {
                lista.add(b);
            }
        }
        return lista;
    }

    /** The collaborator whose cash is asked for: the chosen one (TODOS for all) from level 3 up, else the requester. */
    private static String escopo(Map<String, String> p, JsonObject usuario) {
        return usuario.get("nivel_acesso").getAsInt() > 2 ? p.getOrDefault("colaborador", "TODOS")
                : usuario.get("login").getAsString();
    }

    /** A settlement of this banca, start date and collaborator (any, for TODOS). */
    private static boolean daPrestacao(JsonObject prestacao, Map<String, String> p, String colaborador) {
        return prestacao.get("telefone").getAsString().equals(p.get("telefone"))
                && prestacao.get("inicio").getAsString().equals(p.get("data_inicial"))
                && (colaborador.equals("TODOS") || prestacao.get("colaborador").getAsString().equals(colaborador));
    }

    private static long dia(String data) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(data).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            throw new IllegalStateException("Informe o período de data.");
        }
    }

    private static double valor(JsonObject b, String campo) {
        return b.get(campo).getAsDouble();
    }

    /** Open, in, out, cancelled, commission and settled, each counted and added up, and the balance. */
    String caixa(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        String colaborador = escopo(p, usuario);
        int[] qtd = new int[6];
        double[] vl = new double[6];
        for (JsonObject b : doCaixa(p, usuario)) {
            String status = b.get("status").getAsString();
            if (status.equals("1")) {
                qtd[0]++;
                vl[0] += valor(b, "valor_apostado");
            }
            if (status.equals("4")) {
                qtd[3]++;
                vl[3] += valor(b, "valor_apostado");
                continue;
            }
            qtd[1]++;
            vl[1] += valor(b, "valor_apostado");
            if (status.equals("2")) {
                qtd[2]++;
                vl[2] += valor(b, "possivel_ganho");
            }
            if (valor(b, "valor_comissao") > 0) {
                qtd[4]++;
                vl[4] += valor(b, "valor_comissao");
            }
        }
        if ("1".equals(p.get("mostra_bilhete"))) {
            for (JsonElement e : prestacoes) {
                JsonObject prestacao = e.getAsJsonObject();
                if (daPrestacao(prestacao, p, colaborador) && prestacao.get("fim").getAsString().equals(p.get("data_final"))) {
                    qtd[5]++;
                    vl[5] += valor(prestacao, "valor");
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("data_data_inicial", p.get("data_inicial"));
        r.addProperty("data_data_final", p.get("data_final"));
        String[] nomes = {"aberta", "entrada", "saida", "cancelada", "comissao", "prestarconta"};
        for (int i = 0; i < nomes.length; i++) {
            r.addProperty("data_qtd" + nomes[i], String.valueOf(qtd[i]));
            r.addProperty("data_vl" + nomes[i], String.format(Locale.US, "%.2f", vl[i]));
        }
        r.addProperty("data_qtdsaldo", String.valueOf(qtd[1]));
        r.addProperty("data_vlsaldo", String.format(Locale.US, "%.2f", vl[1] - vl[2] - vl[4] - vl[5]));
        JsonObject resposta = new JsonObject();
        resposta.add("resumo", umItem(r));
        return "1|" + new Gson().toJson(resposta);
    }

    /** The tickets behind one summary category (resultado: 0 closed, 1 open, 2 out, 3 in, 4 cancelled, 6 commission). */
    String caixaBilhetes(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        String resultado = p.getOrDefault("resultado", "-1");
        JsonArray encerrado = new JsonArray();
        JsonArray aberto = new JsonArray();
        Map<String, Double> comissoes = new java.util.LinkedHashMap<>();
        for (JsonObject b : doCaixa(p, usuario)) {
            String status = b.get("status").getAsString();
            JsonObject linha = new JsonObject();
            linha.addProperty("data_id", b.get("codigo").getAsString());
            linha.addProperty("data_bilhete", b.get("codigo").getAsString());
            linha.addProperty("data_nome_cliente", b.get("cliente").getAsString());
            linha.addProperty("data_data", b.get("data_hora").getAsString());
            linha.addProperty("data_nome_colaborador", b.get("login").getAsString());
            linha.addProperty("data_valor_entrada", String.format(Locale.US, "%.2f", valor(b, "valor_apostado")));
            linha.addProperty("data_perc_comissao", String.format(Locale.US, "%.2f", valor(b, "perc_comissao")));
            linha.addProperty("data_valor_comissao", String.format(Locale.US, "%.2f", valor(b, "valor_comissao")));
            if (status.equals("1")) {
                linha.addProperty("data_qtd_aposta", String.valueOf(b.getAsJsonArray("apostas").size()));
                linha.addProperty("data_valor_possivel_ganho", String.format(Locale.US, "%.2f", valor(b, "possivel_ganho")));
                aberto.add(linha);
            }
            if (!status.equals("4") && valor(b, "valor_comissao") > 0) {
                comissoes.merge(b.get("login").getAsString(), valor(b, "valor_comissao"), Double::sum);
            }
            boolean entra;
            switch (resultado) {
                case "0":
                    entra = status.equals("2") || status.equals("3") || status.equals("5");
                    break;
                case "2":
                    entra = status.equals("2");
                    break;
                case "3":
                    entra = !status.equals("4");
                    break;
                case "4":
                    entra = status.equals("4");
                    break;
                default:
                    entra = resultado.equals("-1");
            }
            if (entra) {
                linha.addProperty("data_valor_saida", String.format(Locale.US, "%.2f", status.equals("2") ? valor(b, "possivel_ganho") : 0));
                linha.addProperty("data_id_resultado", status);
                linha.addProperty("data_nome_resultado", situacao(b));
                encerrado.add(linha);
            }
        }
        JsonArray comissao = new JsonArray();
        comissoes.forEach((login, total) -> {
            JsonObject c = new JsonObject();
            c.addProperty("data_nome_colaborador", login);
            c.addProperty("data_controlar_comissao", configuracao(usuarioPorLogin(p.get("telefone"), login)).get("controlar_comissao").getAsString());
            c.addProperty("data_valor_comissao", String.format(Locale.US, "%.2f", total));
            comissao.add(c);
        });
        JsonObject resposta = new JsonObject();
        resposta.add("encerrado", encerrado);
        resposta.add("aberto", aberto);
        resposta.add("comissao", comissao);
        return "1|" + new Gson().toJson(resposta);
    }

    private JsonObject usuarioPorLogin(String telefone, String login) {
        for (JsonElement u : banca(telefone).getAsJsonArray("usuarios")) {
            if (u.getAsJsonObject().get("login").getAsString().equals(login)) {
                return u.getAsJsonObject();
            }
        }
        throw new IllegalStateException("Colaborador não encontrado.");
    }

    /**
     * Settles the closed tickets of the scope and period (managers and admins), recording what
     * they leave in cash; undoing removes that record and unmarks them.
     */
    String prestarContas(Map<String, String> p, boolean prestar) {
        JsonObject usuario = usuario(p);
        if (usuario.get("nivel_acesso").getAsInt() < 3) {
            return "0|Usuário sem permissão para prestar contas.";
        }
        String colaborador = escopo(p, usuario);
        Map<String, String> todos = new HashMap<>(p);
        todos.put("mostra_bilhete", "1");
        int quantos = 0;
        double valor = 0;
        for (JsonObject b : doCaixa(todos, usuario)) {
            String status = b.get("status").getAsString();
            if (prestar && !b.has("prestacao") && "2345".contains(status)) {
                b.addProperty("prestacao", true);
                quantos++;
                if (!status.equals("4")) {
                    valor += valor(b, "valor_apostado") - valor(b, "valor_comissao") - (status.equals("2") ? valor(b, "possivel_ganho") : 0);
                }
            } else if (!prestar && b.has("prestacao")) {
                b.remove("prestacao");
                quantos++;
            }
        }
        for (int i = prestacoes.size() - 1; i >= 0 && !prestar; i--) {
            if (daPrestacao(prestacoes.get(i).getAsJsonObject(), p, colaborador)) {
                prestacoes.remove(i);
            }
        }
        if (quantos == 0) {
            return prestar ? "0|Nenhum bilhete encerrado no período." : "0|Nenhuma prestação de contas no período.";
        }
        if (prestar) {
            JsonObject prestacao = new JsonObject();
            prestacao.addProperty("telefone", p.get("telefone"));
            prestacao.addProperty("inicio", p.get("data_inicial"));
            prestacao.addProperty("fim", p.get("data_final"));
            prestacao.addProperty("colaborador", colaborador);
            prestacao.addProperty("valor", Math.round(valor * 100) / 100.0);
            prestacoes.add(prestacao);
            return String.format(Locale.US, "1|Prestação de contas efetuada: %d bilhetes, %.2f.", quantos, valor);
        }
        return "1|Prestação de contas desfeita: " + quantos + " bilhetes.";
    }

    // ------------------------------------------------------------ collaborators

    /** Each key of a collaborator's record, with the setting it shows. */
    static final String[][] CADASTRO = {{"data_valor_aposta_minimo", "aposta_minima"}, {"data_valor_aposta_maximo", "aposta_maxima"},
            {"data_comissao_todas_as_apostas", "comissao0"}, {"data_comissao_uma_aposta", "comissao1"},
            {"data_comissao_duas_aposta", "comissao2"}, {"data_comissao_tres_aposta", "comissao3"},
            {"data_comissao_quatro_aposta", "comissao4"}, {"data_comissao_cinco_aposta", "comissao5"},
            {"data_comissao_seis_aposta", "comissao6"}, {"data_comissao_ao_vivo", "comissao_aovivo"},
            {"data_comissao_lancar_caixa", "comissao_lancar_caixa"}, {"data_comissao_exibir_bilhete", "comissao_exibir_bilhete"},
            {"data_apostar_ao_vivo", "apostar_ao_vivo"}, {"data_cotacao_ao_vivo", "cotacao_ao_vivo"}, {"data_cotacao_ao_vivo_valor", "cotacao_ao_vivo_valor"},
            {"data_apostar_ao_vivo_mais", "apostar_ao_vivo_mais"}, {"data_cotacao_ao_vivo_mais", "cotacao_ao_vivo_mais"},
            {"data_cotacao_ao_vivo_mais_valor", "cotacao_ao_vivo_mais_valor"}, {"data_cotacao_minima_ao_vivo", "cotacao_minima_ao_vivo"},
            {"data_cotacao_maxima_ao_vivo", "cotacao_maxima_ao_vivo"}, {"data_cotacao_minima_1_ao_vivo", "cotacao_minima_1_ao_vivo"},
            {"data_tempo1_ao_vivo", "tempo1_ao_vivo"}, {"data_tempo2_ao_vivo", "tempo2_ao_vivo"}, {"data_apostar_intervalo", "apostar_intervalo"},
            {"data_apostar_pre", "apostar_futebol"}, {"data_cotacao_pre", "cotacao_pre"}, {"data_cotacao_pre_valor", "cotacao_pre_valor"},
            {"data_apostar_pre_mais", "apostar_futebol_mais"}, {"data_cotacao_pre_mais", "cotacao_pre_mais"},
            {"data_cotacao_pre_mais_valor", "cotacao_pre_mais_valor"}, {"data_cotacao_minima_pre", "cotacao_minima_pre"}, {"data_cotacao_maxima_pre", "cotacao_maxima_pre"},
            {"data_cotacao_minima_1_pre_jogo", "cotacao_minima_1_pre_jogo"}, {"data_apostar_basquete", "apostar_basquete"},
            {"data_cotacao_basquete", "cotacao_basquete"}, {"data_cotacao_basquete_valor", "cotacao_basquete_valor"}, {"data_cotacao_minima_basquete", "cotacao_minima_basquete"},
            {"data_cotacao_maxima_basquete", "cotacao_maxima_basquete"}, {"data_apostar_ufc", "apostar_ufc"}, {"data_cotacao_ufc", "cotacao_ufc"},
            {"data_cotacao_ufc_valor", "cotacao_ufc_valor"}, {"data_cotacao_minima_ufc", "cotacao_minima_ufc"}, {"data_cotacao_maxima_ufc", "cotacao_maxima_ufc"},
            {"data_limite_cotacao_simples", "cotacao_simples"}, {"data_limite_cotacao_multiplas", "cotacao_multiplas"},
            {"data_limite_qtd_minima", "qtd_minima_aposta"}, {"data_limite_qtd_maxima", "qtd_maxima_aposta"},
            {"data_limite_ativar_saldo_apostas_colaborador", "controlar_limite_aposta"},
            {"data_limite_valor_saldo_apostas_colaborador", "saldo"}, {"data_limite_ativar_saldo_apostas_confronto", "limite_ativar_saldo_apostas_confronto"},
            {"data_limite_valor_saldo_apostas_confronto", "limite_valor_saldo_apostas_confronto"}, {"data_pgmto_maximo_qtd", "pgmto_maximo_qtd"},
            {"data_pgmto_maximo_valor", "valor_maximo_aposta"}, {"data_outros_qtd_dias_colaborador", "outros_qtd_dias_colaborador"},
            {"data_outros_ativar_pgmto_caixa_colaborador", "outros_ativar_pgmto_caixa_colaborador"}, {"data_outros_ativar_reimpresssao_colaborador", "reimpressao"},
            {"data_outros_ativar_regras_colaborador", "outros_ativar_regras_colaborador"}, {"data_outros_ativar_cancelar_colaborador", "cancela_aposta"},
            {"data_outros_tempo_cancelar_colaborador", "tempo_exclusao"}, {"data_outros_ativar_senha_caixa_colaborador", "outros_ativar_senha_caixa_colaborador"}};

    /** The collaborators the requester manages: a manager the banca's but admins, an admin all of them. */
    private List<JsonObject> geridos(JsonObject usuario, JsonObject banca) {
        List<JsonObject> lista = new ArrayList<>();
        for (JsonElement e : banca.getAsJsonArray("usuarios")) {
            JsonObject u = e.getAsJsonObject();
            if (!u.get("id").getAsString().equals(usuario.get("id").getAsString())
                    && (usuario.get("nivel_acesso").getAsInt() == 4 || u.get("nivel_acesso").getAsInt() < 4)) {
                lista.add(u);
            }
        }
        return lista;
    }

    /** The managed collaborator with this id, or null. */
    private static JsonObject gerido(List<JsonObject> geridos, String id) {
        for (JsonObject u : geridos) {
            if (u.get("id").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The editor calls name their requester "id"; usuario() reads it as "id_usuario". */
    private static Map<String, String> peloId(Map<String, String> p) {
        Map<String, String> quem = new HashMap<>(p);
        quem.put("id_usuario", p.get("id"));
        return quem;
    }

    /** The managed collaborators' records, or a refusal below level 3. */
    String colaboradores(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        if (usuario.get("nivel_acesso").getAsInt() < 3) {
            return "0|Usuário sem permissão para cadastrar colaboradores.";
        }
        JsonArray colaborador = new JsonArray();
        JsonArray logins = new JsonArray();
        logins.add(login("TODOS"));
        for (JsonObject u : geridos(usuario, banca(p.get("telefone")))) {
            JsonObject config = configuracao(u);
            JsonObject c = new JsonObject();
            c.addProperty("data_id", u.get("id").getAsString());
            c.addProperty("data_login", u.get("login").getAsString());
            c.addProperty("data_senha", Base64.getEncoder().encodeToString(u.get("senha").getAsString().getBytes(StandardCharsets.UTF_8)));
            c.addProperty("data_situacao", u.get("situacao").getAsString());
            c.addProperty("data_nivel_acesso", u.get("nivel_acesso").getAsString());
            c.addProperty("data_controle_saldo", config.get("controlar_limite_aposta").getAsString());
            c.addProperty("data_comissao_calcular_comissao", config.get("controlar_comissao").getAsString().equals("1") ? "2" : "0");
            for (String[] campo : CADASTRO) {
                c.addProperty(campo[0], config.get(campo[1]).getAsString());
            }
            colaborador.add(c);
            logins.add(login(u.get("login").getAsString()));
        }
        JsonObject resposta = new JsonObject();
        resposta.add("colaborador", colaborador);
        resposta.add("colaboradores", logins);
        return "1|" + new Gson().toJson(resposta);
    }

    /** Activates (ativar_bloquear 1) or blocks (0) one managed collaborator. */
    String bloquearColaborador(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        JsonObject u = gerido(geridos(usuario, banca(p.get("telefone"))), p.get("id"));
        if (u != null && usuario.get("nivel_acesso").getAsInt() > 2) {
            u.addProperty("situacao", "1".equals(p.get("ativar_bloquear")) ? 1 : 0);
            return "1|" + u.get("login").getAsString() + ("1".equals(p.get("ativar_bloquear")) ? " ativado." : " bloqueado.");
        }
        return "0|Colaborador não encontrado.";
    }

    /** Activates (token 1) or blocks (0) every managed collaborator, after the requester's password. */
    String ativarBloquearTodos(Map<String, String> p) {
        Map<String, String> quem = peloId(p);
        JsonObject usuario = usuario(quem);
        if (!usuario.get("senha").getAsString().equals(p.get("senha"))) {
            return "0|Senha não confere.";
        }
        if (usuario.get("nivel_acesso").getAsInt() < 3) {
            return "0|Usuário sem permissão para cadastrar colaboradores.";
        }
        for (JsonObject u : geridos(usuario, banca(p.get("telefone")))) {
            u.addProperty("situacao", "1".equals(p.get("token")) ? 1 : 0);
        }
        return colaboradores(quem);
    }

    /** Each editor call's parameter, with the setting it changes. */
    static final Map<String, String[][]> ALTERACOES = Map.of(
            "2", new String[][]{{"valor_aposta_minimo", "aposta_minima"}, {"valor_aposta_maximo", "aposta_maxima"}},
            "3", new String[][]{{"valor_todas_as_apostas", "comissao0"}, {"valor_uma_aposta", "comissao1"},
                    {"valor_duas_aposta", "comissao2"}, {"valor_tres_aposta", "comissao3"}, {"valor_quatro_aposta", "comissao4"},
                    {"valor_cinco_aposta", "comissao5"}, {"valor_seis_aposta", "comissao6"}, {"valor_ao_vivo", "comissao_aovivo"},
                    {"calcular_comissao", "controlar_comissao"}, {"lancar_caixa", "comissao_lancar_caixa"},
                    {"exibir_bilhete", "comissao_exibir_bilhete"}},
            "4", new String[][]{{"ativar_ao_vivo", "apostar_ao_vivo"}, {"ativar_ao_vivo_mais", "apostar_ao_vivo_mais"},
                    {"minima_pago", "cotacao_minima_ao_vivo"}, {"maxima_pago", "cotacao_maxima_ao_vivo"},
                    {"vencedor_modo", "cotacao_ao_vivo"}, {"vencedor_valor", "cotacao_ao_vivo_valor"},
                    {"mais_modo", "cotacao_ao_vivo_mais"}, {"mais_valor", "cotacao_ao_vivo_mais_valor"},
                    {"minima_pago_1_aposta", "cotacao_minima_1_ao_vivo"}, {"tempo1", "tempo1_ao_vivo"},
                    {"tempo2", "tempo2_ao_vivo"}, {"apostar_intervalo", "apostar_intervalo"}},
            "5", new String[][]{{"ativar_pre", "apostar_futebol"}, {"ativar_pre_mais", "apostar_futebol_mais"},
                    {"vencedor_modo", "cotacao_pre"}, {"vencedor_valor", "cotacao_pre_valor"},
                    {"mais_modo", "cotacao_pre_mais"}, {"mais_valor", "cotacao_pre_mais_valor"},
                    {"minima_pago", "cotacao_minima_pre"}, {"maxima_pago", "cotacao_maxima_pre"},
                    {"minima_pago_1_aposta", "cotacao_minima_1_pre_jogo"}},
            "7", new String[][]{{"ativar", "apostar_ufc"}, {"vencedor_modo", "cotacao_ufc"}, {"vencedor_valor", "cotacao_ufc_valor"},
                    {"minima_pago", "cotacao_minima_ufc"}, {"maxima_pago", "cotacao_maxima_ufc"}},
            "8", new String[][]{{"cotacao_simples", "cotacao_simples"}, {"cotacao_multiplas", "cotacao_multiplas"},
                    {"qtd_minima", "qtd_minima_aposta"}, {"qtd_maxima", "qtd_maxima_aposta"},
                    {"ativar_saldo_colaborador", "controlar_limite_aposta"}, {"valor_saldo_colaborador", "saldo"},
                    {"ativar_saldo_confronto", "limite_ativar_saldo_apostas_confronto"},
                    {"valor_saldo_confronto", "limite_valor_saldo_apostas_confronto"}},
            "9", new String[][]{{"pgmto_maximo_valor", "valor_maximo_aposta"}, {"pgmto_maximo_qtd", "pgmto_maximo_qtd"}},
            "10", new String[][]{{"ativar_reimpressao", "reimpressao"}, {"ativar_cancelar", "cancela_aposta"},
                    {"tempo_cancelar", "tempo_exclusao"}, {"qtd_dias", "outros_qtd_dias_colaborador"},
                    {"ativar_pgmto_caixa", "outros_ativar_pgmto_caixa_colaborador"},
                    {"ativar_regras", "outros_ativar_regras_colaborador"},
                    {"ativar_senha_caixa", "outros_ativar_senha_caixa_colaborador"}});
    /** Settings kept as whole numbers, and as plain numbers; the others are amounts with two decimals. */
    static final List<String> INTEIROS = List.of("qtd_minima_aposta", "qtd_maxima_aposta", "controlar_limite_aposta",
            "apostar_ao_vivo", "apostar_ao_vivo_mais", "apostar_futebol", "apostar_futebol_mais", "apostar_ufc",
            "reimpressao", "cancela_aposta", "tempo_exclusao", "comissao_lancar_caixa", "comissao_exibir_bilhete",
            "cotacao_ao_vivo", "cotacao_ao_vivo_mais", "tempo1_ao_vivo", "tempo2_ao_vivo", "apostar_intervalo", "cotacao_pre",
            "cotacao_pre_mais", "cotacao_ufc", "limite_ativar_saldo_apostas_confronto", "pgmto_maximo_qtd",
            "outros_qtd_dias_colaborador", "outros_ativar_pgmto_caixa_colaborador", "outros_ativar_regras_colaborador",
            "outros_ativar_senha_caixa_colaborador");
    static final List<String> NUMEROS = List.of("saldo", "cotacao_minima_ao_vivo", "cotacao_maxima_ao_vivo");

    /**
     * The collaborator editor's saves: login and password (opcao 1, after the requester's own
     * credentials), stake limits (2), commissions (3), live, pre-match and UFC rights (4, 5, 7),
     * limits (8), maximum payout (9) and other options (10). A manager may not edit an admin; the
     * demo banca refuses its managers.
     */
    String alterarCadastro(Map<String, String> p) {
        Map<String, String> quem = peloId(p);
        JsonObject usuario = editor(quem);
        JsonObject banca = banca(p.get("telefone"));
        if (usuario == null) {
            return "0|Opção limitada para este usuário.";
        }
        if ("13".equals(p.get("opcao"))) {
            for (JsonObject u : geridos(usuario, banca)) {
                u.remove("id_agregado");
            }
            return agregados(quem, "Colaboradores desagregados.");
        }
        JsonObject alvo = gerido(geridos(usuario, banca), p.get("id_modify"));
        if (alvo == null) {
            return "0|Colaborador não encontrado.";
        }
        String opcao = p.getOrDefault("opcao", "");
        if (opcao.equals("1")) {
            if (!usuario.get("senha").getAsString().equals(p.get("senha"))) {
                return "0|Senha não confere.";
            }
            alvo.addProperty("login", p.get("n_login").trim().toUpperCase(Locale.ROOT));
            alvo.addProperty("senha", p.get("n_senha"));
        } else if (ALTERACOES.containsKey(opcao)) {
            Map<String, String> pedido = modos(p);
            for (String[] campo : ALTERACOES.get(opcao)) {
                String valor = pedido.getOrDefault(campo[0], "").replace(",", "");
                if (valor.isEmpty()) {
                    continue;
                }
                if (campo[1].equals("controlar_comissao")) {
                    alvo.addProperty(campo[1], valor.equals("2") ? "1" : "0");
                } else if (INTEIROS.contains(campo[1])) {
                    alvo.addProperty(campo[1], (int) Double.parseDouble(valor));
                } else if (NUMEROS.contains(campo[1])) {
                    alvo.addProperty(campo[1], Double.parseDouble(valor));
                } else {
                    alvo.addProperty(campo[1], String.format(Locale.US, "%.2f", Double.parseDouble(valor)));
                }
            }
        } else if (opcao.equals("11")) {
            alvo.addProperty("id_gerente", p.get("id_gerente"));
            return "1|" + colaboradores(quem).substring(2) + "|Gerente alterado.|" + gerentes(quem).substring(2);
        } else if (opcao.equals("12")) {
            if ("1".equals(p.get("agregar"))) {
                alvo.addProperty("id_agregado", p.get("id_agregar"));
            } else {
                alvo.remove("id_agregado");
            }
            return agregados(quem, "1".equals(p.get("agregar")) ? "Colaborador agregado." : "Colaborador desagregado.");
        } else {
            return "0|Opção de cadastro indisponível.";
        }
        return "1|" + colaboradores(quem).substring(2) + "|Cadastro alterado com sucesso.";
    }

    /**
     * The editor's cent and percent switches (vencedor_centavo, vencedor_percentual and the mais_
     * pair) as the mode a record keeps, 1 for cents, 2 for percent, 0 for neither, with the value
     * of the marked one.
     */
    private static Map<String, String> modos(Map<String, String> p) {
        Map<String, String> pedido = new HashMap<>(p);
        for (String par : new String[]{"vencedor", "mais"}) {
            String modo = "1".equals(p.get(par + "_centavo")) ? "centavo" : "1".equals(p.get(par + "_percentual")) ? "percentual" : null;
            pedido.put(par + "_modo", modo == null ? "0" : modo.equals("centavo") ? "1" : "2");
            pedido.put(par + "_valor", modo == null ? "0" : p.getOrDefault(par + "_" + modo + "_valor", "0"));
        }
        return pedido;
    }

    /** The requester of an editor call, or null below level 3 and for the demo banca's managers. */
    private JsonObject editor(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        int nivel = usuario.get("nivel_acesso").getAsInt();
        return nivel < 3 || nivel == 3 && banca(p.get("telefone")).get("ativar_demo").getAsInt() == 1 ? null : usuario;
    }

    /** The reply of an aggregation change: the principals, the message, and the collaborators' logins. */
    private String agregados(Map<String, String> quem, String mensagem) {
        Map<String, String> principais = new HashMap<>(quem);
        principais.put("opcao", "P");
        return "1|" + principaisOuColaboradores(principais, true).substring(2) + "|" + mensagem + "||"
                + colaboradores(quem).substring(2);
    }

    // ------------------------------------------------- aggregate, clone and managers

    /**
     * The aggregate and clone lists: with opcao P the managed collaborators that may be
     * a principal, after the SELECIONE placeholder; else the others, and for aggregation whether
     * each one is aggregated to the principal id_colaborador.
     */
    String principaisOuColaboradores(Map<String, String> p, boolean agregar) {
        JsonObject usuario = usuario(p);
        if (usuario.get("nivel_acesso").getAsInt() < 3) {
            return "0|Usuário sem permissão para cadastrar colaboradores.";
        }
        JsonObject banca = banca(p.get("telefone"));
        boolean principal = "P".equals(p.get("opcao"));
        JsonArray lista = new JsonArray();
        if (principal) {
            lista.add(linha("0", "SELECIONE"));
        }
        for (JsonObject u : geridos(usuario, banca)) {
            String id = u.get("id").getAsString();
            if (u.get("nivel_acesso").getAsInt() != 2 || id.equals(p.get("id_colaborador"))) {
                continue;
            }
            JsonObject c = linha(id, u.get("login").getAsString());
            if (agregar && !principal) {
                String agregado = u.has("id_agregado") ? u.get("id_agregado").getAsString() : "0";
                c.addProperty("data_id_agregado", agregado);
                c.addProperty("data_nome_agregado", nome(banca, agregado, ""));
                c.addProperty("data_agregado", agregado.equals(p.get("id_colaborador")) ? "1" : "0");
            }
            lista.add(c);
        }
        JsonObject resposta = new JsonObject();
        resposta.add(principal ? "colaboradores_principal" : "colaboradores", lista);
        return "1|" + new Gson().toJson(resposta);
    }

    /** Copies the editor's settings (opcao 2 to 10) of id_clonar onto each of ids_clonar. */
    String salvarClonar(Map<String, String> p) {
        Map<String, String> quem = peloId(p);
        JsonObject usuario = editor(quem);
        if (usuario == null) {
            return "0|Opção limitada para este usuário.";
        }
        List<JsonObject> geridos = geridos(usuario, banca(p.get("telefone")));
        JsonObject origem = gerido(geridos, p.get("id_clonar"));
        if (origem == null) {
            return "0|Colaborador não encontrado.";
        }
        List<String> alvos = List.of(p.getOrDefault("ids_clonar", "").split("\\|"));
        int quantos = 0;
        for (JsonObject u : geridos) {
            if (u != origem && alvos.contains(u.get("id").getAsString())) {
                for (String[][] campos : ALTERACOES.values()) {
                    for (String[] campo : campos) {
                        if (origem.has(campo[1])) {
                            u.add(campo[1], origem.get(campo[1]).deepCopy());
                        } else {
                            u.remove(campo[1]);
                        }
                    }
                }
                quantos++;
            }
        }
        return "1|Cadastro de " + origem.get("login").getAsString() + " clonado para " + quantos + " colaborador(es).";
    }

    /** The managed collaborators (level 2) with their manager, and the banca's managers (level -1). */
    String gerentes(Map<String, String> p) {
        JsonObject usuario = usuario(p);
        if (usuario.get("nivel_acesso").getAsInt() < 3) {
            return "0|Usuário sem permissão para cadastrar colaboradores.";
        }
        JsonObject banca = banca(p.get("telefone"));
        JsonArray gerentes = new JsonArray();
        gerentes.add(linha("0", "SEM GERENTE"));
        for (JsonElement e : banca.getAsJsonArray("usuarios")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("nivel_acesso").getAsInt() == -1) {
                gerentes.add(linha(u.get("id").getAsString(), u.get("login").getAsString()));
            }
        }
        JsonArray colaboradores = new JsonArray();
        for (JsonObject u : geridos(usuario, banca)) {
            if (u.get("nivel_acesso").getAsInt() == 2) {
                String gerente = u.has("id_gerente") ? u.get("id_gerente").getAsString() : "0";
                JsonObject c = linha(u.get("id").getAsString(), u.get("login").getAsString());
                c.addProperty("data_situacao", u.get("situacao").getAsString());
                c.addProperty("data_nivel_acesso", "2");
                c.addProperty("data_controle_saldo", configuracao(u).get("controlar_limite_aposta").getAsString());
                c.addProperty("data_id_gerente", gerente);
                c.addProperty("data_nome_gerente", nome(banca, gerente, "SEM GERENTE"));
                colaboradores.add(c);
            }
        }
        JsonObject resposta = new JsonObject();
        resposta.add("colaboradores", colaboradores);
        resposta.add("gerentes", gerentes);
        return "1|" + new Gson().toJson(resposta);
    }

    private static JsonObject linha(String id, String login) {
        JsonObject o = login(login);
        o.addProperty("data_id", id);
        return o;
    }

    /** The login of the banca's user with this id, or the given name when there is none. */
    private static String nome(JsonObject banca, String id, String nenhum) {
        for (JsonElement e : banca.getAsJsonArray("usuarios")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("login").getAsString();
            }
        }
        return nenhum;
    }

    /** The current odd of one of the match's markets, 0 when it is not offered. */
    private static double oddAtual(JsonObject partida, int idOdd) {
        int id = partida.get("id").getAsInt();
        int mercado = idOdd - id * 100 - 1;
        if (mercado >= 0 && mercado < MERCADOS.length) {
            return partida.getAsJsonObject("odds").get(MERCADOS[mercado]).getAsDouble();
        }
        int extra = id * 100 + MERCADOS.length;
        if (partida.has("mais")) {
            for (Map.Entry<String, JsonElement> titulo : partida.getAsJsonObject("mais").entrySet()) {
                for (Map.Entry<String, JsonElement> nome : titulo.getValue().getAsJsonObject().entrySet()) {
                    if (++extra == idOdd) {
                        return nome.getValue().getAsDouble();
                    }
                }
            }
        }
        return 0;
    }

    /** The message for a bet placed inside the banca's blocked hours, else null. */
    private static String bloqueioHorario(JsonObject banca) {
        if (banca.get("ativar_bloqueio_horario").getAsInt() != 1) {
            return null;
        }
        String agora = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        String inicio = banca.get("hora_inicial_bloqueio").getAsString();
        String fim = banca.get("hora_final_bloqueio").getAsString();
        boolean dentro = inicio.compareTo(fim) <= 0
                ? agora.compareTo(inicio) >= 0 && agora.compareTo(fim) < 0
                : agora.compareTo(inicio) >= 0 || agora.compareTo(fim) < 0;
        return dentro ? "Apostas bloqueadas entre " + inicio + " e " + fim + "." : null;
    }

    /** A stake as the app shows it: "10.50", "10,50", "1,234.50" or "1.234,50". */
    static double numero(String texto) {
        int virgula = texto.lastIndexOf(',');
        int ponto = texto.lastIndexOf('.');
        if (virgula > ponto) {
            return Double.parseDouble(texto.replace(".", "").replace(',', '.'));
        }
        return Double.parseDouble(texto.replace(",", ""));
    }

    /** The collaborator's settings: the defaults, overridden by what the collaborator has. */
    private JsonObject configuracao(JsonObject usuario) {
        JsonObject config = dados.getAsJsonObject("padrao_colaborador").deepCopy();
        for (Map.Entry<String, JsonElement> e : usuario.entrySet()) {
            config.add(e.getKey(), e.getValue());
        }
        return config;
    }

    private JsonObject bilhete(String codigo) {
        for (JsonElement b : bilhetes) {
            if (b.getAsJsonObject().get("codigo").getAsString().equals(codigo)) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------ version

    String versao() {
        JsonObject versao = dados.getAsJsonObject("versao").deepCopy();
        versao.addProperty("url", base + "/app/wbet.apk");
        return new Gson().toJson(versao);
    }

    // -------------------------------------------------------------------------------- helpers

    private JsonObject banca(String telefone) {
        for (JsonElement b : dados.getAsJsonArray("bancas")) {
            if (b.getAsJsonObject().get("telefone").getAsString().equals(telefone)) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user a request comes from (telefone, id_usuario), refused when unknown or blocked. */
    private JsonObject usuario(Map<String, String> p) {
        JsonObject banca = banca(p.get("telefone"));
        if (banca != null) {
            for (JsonElement u : banca.getAsJsonArray("usuarios")) {
                JsonObject usuario = u.getAsJsonObject();
                if (usuario.get("id").getAsString().equals(p.get("id_usuario"))) {
                    if (usuario.get("situacao").getAsInt() != 1) {
                        throw new IllegalStateException("Usuário bloqueado.");
                    }
                    return usuario;
                }
            }
        }
        throw new IllegalStateException("Usuário não encontrado.");
    }

    /** The banca's settings as the app reads them: without its people, phone and blocks. */
    private static JsonObject dadosBanca(JsonObject banca) {
        JsonObject dados = banca.deepCopy();
        dados.remove("usuarios");
        dados.remove("telefone");
        dados.remove("bloqueios");
        return dados;
    }

    private static JsonObject login(String login) {
        JsonObject o = new JsonObject();
        o.addProperty("data_login", login);
        return o;
    }

    private static JsonArray umItem(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private void imagem(HttpExchange troca, String nome) throws IOException {
        envia(troca, 200, Files.readAllBytes(pasta.resolve("logo.png")), "image/png");
    }

    private static Map<String, String> parametros(HttpExchange troca) throws IOException {
        Map<String, String> p = new HashMap<>();
        String consulta = troca.getRequestURI().getRawQuery();
        try (InputStream corpo = troca.getRequestBody()) {
            String formulario = new String(corpo.readAllBytes(), StandardCharsets.UTF_8);
            for (String parte : ((consulta == null ? "" : consulta) + "&" + formulario).split("&")) {
                int igual = parte.indexOf('=');
                if (igual > 0) {
                    p.put(URLDecoder.decode(parte.substring(0, igual), StandardCharsets.UTF_8),
                            URLDecoder.decode(parte.substring(igual + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return p;
    }

    private static void envia(HttpExchange troca, int status, byte[] corpo, String tipo) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }
}
