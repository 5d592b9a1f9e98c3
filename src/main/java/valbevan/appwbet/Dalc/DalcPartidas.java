/*
 * Keeps the rows of the local SQLite table apostas for the current user
 * (ConfigModel.Configmodel.idUser), keyed by id_partida and id_odd, and reads most of its input
 * from static fields of ConfigPartidas. Writes and deletes report failure by setting
 * ResultPartidas.Message instead of throwing, and most of them end with CountApostas. CountApostas
 * recomputes the product of valor_odd and the row count into ResultPartidas, updates the menu
 * badge and refreshes JogosAdapter.adapterJogos. GetApostasSelecionadas rebuilds
 * ConfigPartidas.listaApostasSelecionadas and deletes rows that fail its date test. Every method
 * stores its database handle in the shared db field.
 */
package valbevan.appwbet.Dalc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import valbevan.appwbet.Adapter.JogosAdapter;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ConfigPartidas;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;

public class DalcPartidas {

    /**
     * Reassigned at the start of every method, so it only refers to the handle of the current
     * call; it is closed after writes but left open after reads.
     */
    private SQLiteDatabase db;
    /**
     * Obtained once in the constructor from DalcDB.getInstance and asked for a readable or
     * writable database on every call.
     */
    private final DalcDB banco;

    public DalcPartidas (Context context){
        banco = DalcDB.getInstance(context);
    }

    /**
     * Removes every row of apostas for all values of id_usuario, since no where clause is given,
     * then recounts so the totals and badge drop to zero.
     */
    public void DeleteAllApostas(){
        try {
            db = banco.getReadableDatabase();
            //EXCLUI TODOS OS ITENS DA BASE DE DADOS
            long resultdb = db.delete("apostas", null, null);
            db.close();

            if(resultdb == -1) {
                ResultPartidas.Message = "Erro ao limpar o banco de dados apostas.";
            }
        } catch (Exception ex ) {
            ResultPartidas.Message ="Erro ao limpar o banco de dados apostas." + ex.getMessage();
        }
        // Runs even when the delete failed, so the badge shows whatever rows remain.
        CountApostas();
    }

    public void InsertApostas() {
        try {
            // Deleting by id_partida first, with no id_usuario filter, makes the insert below
            // replace any earlier row for that match instead of adding a second one.
            db = banco.getWritableDatabase();
            //EXCLUI O ITEM DA BASE DE DADOS
            long resultdb = db.delete("apostas", "id_partida=?", new String[]{String.valueOf(ConfigPartidas.id_partida)});
            db.close();

            if(resultdb == -1) {
                ResultPartidas.Message = "Erro ao excluir idOdd nas apostas.";
            }

            if(ConfigPartidas.opcao == 1) { // SE FOR OPÇÃO 1 INSERE A PARTIDA NA TELA DE APOSTAS FORA INSERIR APENAS EXECUTA O DELETE
                db = banco.getWritableDatabase();

                //INSERE INFORMAÇÕES
                ContentValues valores = new ContentValues();
                valores.put("id_usuario", ConfigModel.Configmodel.idUser);
                valores.put("id_cliente", ConfigPartidas.id_cliente);
                valores.put("cartao", ConfigPartidas.cartao);
                valores.put("sport", ConfigPartidas.sport);
                valores.put("id_campeonato", ConfigPartidas.id_campeonato);
                valores.put("nome_campeonato", ConfigPartidas.nome_campeonato);
                valores.put("id_partida", ConfigPartidas.id_partida);
                valores.put("confronto", ConfigPartidas.confronto);
                // A null in any trimmed field throws here; the catch turns it into a message and
                // no row is inserted, though the delete above has already happened.
                valores.put("placar", ConfigPartidas.placar.trim());
                valores.put("data_hora", ConfigPartidas.data_hora.trim());
                valores.put("data_hora_completa", ConfigPartidas.data_hora_completa.trim());
                // The apostrophe is removed, so a tempo of "45'" is stored as "45", which is the
                // value deleteApostaAoVivoEncerradas compares with 90.
                valores.put("tempo", ConfigPartidas.tempo.trim().replace("'", ""));
                valores.put("condicao_aposta", ConfigPartidas.condicao_aposta);
                valores.put("resultado_apostado", ConfigPartidas.resultado_apostado);
                valores.put("id_odd", ConfigPartidas.id_odd);
                // Commas are stripped, so "1,250.00" is stored as "1250.00" and can later be read
                // back with getDouble.
                valores.put("valor_odd", ConfigPartidas.valor_odd.replace(",",""));
                valores.put("valor_apostado", ConfigPartidas.valor_apostado.replace(",",""));
                // The same Competicao value of "A" also makes GetApostasSelecionadas and
                // CountApostas skip their date test.
                if (MainActivity.Competicao.equals("A")) {
                    valores.put("flag_ao_vivo", "1");
                } else {
                    valores.put("flag_ao_vivo", "0");
                }

                //INSERE AS INFORMAÇÕES NA BASE DE DADOS
                long resultdb1 = db.insert("apostas", null, valores);
                db.close();

                if(resultdb1 == -1) {
                    ResultPartidas.Message = "Erro ao atualizar no banco de dados apostas.";
                }
            }
        } catch (Exception ex ) {
            ResultPartidas.Message ="Erro ao atualizar no banco de dados apostas." + ex.getMessage();
        }
        CountApostas();
    }

    /**
     * Returns true when the current user already has a row with this id_odd; the count of matching
     * rows is all that is checked.
     */
    public boolean GetSelecaoApostas(Integer idOdd) {
        String sqlSelecao = "SELECT id_odd FROM apostas WHERE id_odd=? and id_usuario=?";

        db = banco.getReadableDatabase();
        Cursor cursor = db.rawQuery(sqlSelecao, new String[] {String.valueOf(idOdd), String.valueOf(ConfigModel.Configmodel.idUser)});

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if(!cursor.isClosed())
            cursor.close();
        return false;
    }

    /**
     * Same check as GetSelecaoApostas for ten ids at once: true if any one of them has a row for
     * the current user.
     */
    public boolean GetSelecaoApostasMultiplas(Integer id_casa, Integer id_empate,Integer id_fora,Integer id_menos_25,Integer id_mais_25,
                                              Integer id_casa_empate,Integer id_empate_fora,Integer id_casa_fora,Integer id_ambas_sim,Integer id_ambas_nao) {
        String sqlSelecao = "SELECT id_odd FROM apostas WHERE ((id_odd=?) or (id_odd=?) or (id_odd=?) or (id_odd=?) or (id_odd=?) or (id_odd=?)" +
                " or (id_odd=?) or (id_odd=?) or  (id_odd=?) or (id_odd=?)) and id_usuario=?";
        db = banco.getReadableDatabase();

        Cursor cursor = db.rawQuery(sqlSelecao, new String[] {(String.valueOf(id_casa)), (String.valueOf(id_empate)), (String.valueOf(id_fora))
                , (String.valueOf(id_menos_25)), (String.valueOf(id_mais_25)), (String.valueOf(id_casa_empate))
                , (String.valueOf(id_empate_fora)), (String.valueOf(id_casa_fora)), (String.valueOf(id_ambas_sim))
                , (String.valueOf(id_ambas_nao)),String.valueOf(ConfigModel.Configmodel.idUser)});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if(!cursor.isClosed())
            cursor.close();
        return false;
    }

    /**
     * The loop overwrites id_odd on each row, so the value returned is the one from the last row
     * of the match, or null when there is none. All rows of the match for the user are then
     * deleted. CountApostas is not called, so the totals and badge are not refreshed here.
     */
    public String PegaIdSelecaoApostasMais(Integer idPartida) {
        String id_odd = null;
        String sqlSelecao = "SELECT id_odd FROM apostas WHERE id_partida=? and id_usuario=?";

        db = banco.getReadableDatabase();
        Cursor cursor = db.rawQuery(sqlSelecao, new String[] {String.valueOf(idPartida), String.valueOf(ConfigModel.Configmodel.idUser)});

        if (cursor.moveToFirst()) {
            do {
                id_odd = cursor.getString(cursor.getColumnIndex("id_odd"));
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed())
            cursor.close();

        db = banco.getWritableDatabase();

        //EXCLUI O ITEM DA BASE DE DADOS
        long resultdb = db.delete("apostas", "id_partida=? and id_usuario=?", new String[]{String.valueOf(idPartida), String.valueOf(ConfigModel.Configmodel.idUser)});
        db.close();

        if(resultdb == -1) {
            ResultPartidas.Message = "Erro ao excluir idPartida nas apostas.";
        }

        return id_odd;
    }

    /**
     * Same as GetSelecaoApostas but takes id_odd already as a String.
     */
    public Boolean VerificaIdSelecaoApostasMais(String idOdd) {
        String sqlSelecao = "SELECT id_odd FROM apostas WHERE id_odd=? and id_usuario=?";
        db = banco.getReadableDatabase();
        Cursor cursor = db.rawQuery(sqlSelecao, new String[]{idOdd, String.valueOf(ConfigModel.Configmodel.idUser)});

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (!cursor.isClosed())
            cursor.close();
        return false;
    }

    /**
     * True when the current user has at least one row for this match, whatever its id_odd.
     */
    public Boolean VerificaIdPartidaSelecaoApostasMais(Integer idPartida) {
        String sqlSelecao = "SELECT id_odd FROM apostas WHERE id_partida=? and id_usuario=?";

        db = banco.getReadableDatabase();
        Cursor cursor = db.rawQuery(sqlSelecao, new String[] {String.valueOf(idPartida), String.valueOf(ConfigModel.Configmodel.idUser)});

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if(!cursor.isClosed())
            cursor.close();
        return false;
    }

    /**
     * Rows are read in data_hora order. A row is kept when Functions.compareDatas returns a
     * negative value or Competicao is "A", and is deleted otherwise. The method returns true
     * whether it succeeds or fails; failures show up only in ResultPartidas.Message.
     */
    public Boolean GetApostasSelecionadas() {
        try {
            String sqlSelecao = "SELECT id_odd, cartao, id_usuario, id_cliente, sport, id_campeonato, nome_campeonato, id_partida," +
                    "data_hora, data_hora_completa, placar, tempo, confronto, condicao_aposta, resultado_apostado, valor_odd, valor_apostado FROM apostas " +
                    "WHERE id_usuario=? ORDER BY data_hora";

            db = banco.getReadableDatabase();
            Cursor cursor = db.rawQuery(sqlSelecao, new String[]{String.valueOf(ConfigModel.Configmodel.idUser)});

            // Cleared before the rows are read, so an empty table leaves an empty list.
            ConfigPartidas.listaApostasSelecionadas.clear();
            if (cursor.moveToFirst()) {
                // Counts down once for each kept row, so it reaches zero only when every row was
                // kept.
                int qtd = cursor.getCount();
                do {
                    Boolean flag = false;
                    // A trailing " BR" is turned into ":00" before the string is handed to
                    // Functions.compareDatas.
                    String dataJogoString = cursor.getString(cursor.getColumnIndex("data_hora_completa")).replace(" BR", ":00").trim();
                    if (Functions.compareDatas(dataJogoString) < 0 || MainActivity.Competicao.equals("A")) { // apenas ao vivo ou conforme a comparação de datas

                        ApostasSelecionadas campos = new ApostasSelecionadas(cursor.getString(cursor.getColumnIndex("id_usuario")),
                                cursor.getString(cursor.getColumnIndex("sport")),
                                cursor.getString(cursor.getColumnIndex("id_campeonato")),
                                cursor.getString(cursor.getColumnIndex("nome_campeonato")),
                                cursor.getString(cursor.getColumnIndex("id_partida")),
                                cursor.getString(cursor.getColumnIndex("confronto")),
                                cursor.getString(cursor.getColumnIndex("data_hora_completa")),
                                cursor.getString(cursor.getColumnIndex("placar")),
                                cursor.getString(cursor.getColumnIndex("tempo")),
                                cursor.getString(cursor.getColumnIndex("condicao_aposta")),
                                cursor.getString(cursor.getColumnIndex("resultado_apostado")),
                                cursor.getString(cursor.getColumnIndex("id_odd")),
                                cursor.getDouble(cursor.getColumnIndex("valor_odd")));
                        ConfigPartidas.listaApostasSelecionadas.add(campos);
                        flag =true;

                        qtd--;
                        // This early return skips CountApostas, which is acceptable only because
                        // no row was removed. For example, with 3 rows all kept, qtd goes 3, 2, 1,
                        // 0 and the method returns on the third.
                        if (qtd == 0) {
                            cursor.close();
                            return true;
                        }
                    }
                    // The row is deleted while the cursor is still iterating. RemoverAposta also
                    // runs CountApostas and closes the db handle.
                    if(!flag){
                        ResultPartidas.Message = "excluido";
                        // Leaves the id of the last removed match in ConfigPartidas.id_partida,
                        // alongside the "excluido" message.
                        ConfigPartidas.id_partida = cursor.getString(cursor.getColumnIndex("id_partida"));
                        RemoverAposta(cursor.getString(cursor.getColumnIndex("id_partida")));
                    }
                } while (cursor.moveToNext());
            }
            if(!cursor.isClosed())
                cursor.close();
        } catch (Exception ex) {
            ResultPartidas.Message ="Erro:" + ex.getMessage();
        }
        // Reached only when at least one row was removed, the table was empty for the user, or an
        // exception was caught.
        CountApostas();
        return true;
    }

    /**
     * Deletes every row of the match for the current user and always returns true. If the delete
     * throws, CountApostas inside the try is skipped.
     */
    public boolean RemoverAposta(String id_partida) {
        try {
            db = banco.getWritableDatabase();

            //EXCLUI O ITEM DA BASE DE DADOS
            long resultdb = db.delete("apostas", "id_partida=? and id_usuario=?", new String[]{String.valueOf(id_partida), String.valueOf(ConfigModel.Configmodel.idUser)});
            db.close();

            if(resultdb == -1) {
                ResultPartidas.Message = "Erro ao excluir partida nas apostas.";
            }
            CountApostas();
        } catch (Exception ex ) {
            ResultPartidas.Message ="Erro ao atualizar no banco de dados apostas." + ex.getMessage();
        }
        return true;
    }

    /**
     * Deletes the current user's rows whose tempo is greater than 90, then recounts. tempo is
     * stored without its apostrophe by InsertApostas.
     */
    public void deleteApostaAoVivoEncerradas() {
        try {
            db = banco.getWritableDatabase();

            //EXCLUI AS PARTIDAS AO VIVO ENCERRADAS DA TELA
            long resultdb = db.delete("apostas", "id_usuario=? and (tempo > 90)" , new String[]{String.valueOf(ConfigModel.Configmodel.idUser)});
            db.close();

            if(resultdb == -1) {
                ResultPartidas.Message = "Erro ao verificando partidas ao vivo.";
            }
            CountApostas();
        } catch (Exception ex ) {
            ResultPartidas.Message ="Erro verificando partidas ao vivo no banco de dados apostas." + ex.getMessage();
        }
    }

    /**
     * Immutable snapshot of one row, built only by GetApostasSelecionadas. The constructor takes
     * values by position, so the argument order there must match the parameter order here. The
     * cartao, id_cliente and valor_apostado columns are read but not kept.
     */
    public static class ApostasSelecionadas {
        private final String
                id_usuario,
                sport,
                id_campeonato,
                nome_campeonato,
                id_partida,
                confronto,
                data_hora_completa,
                placar,
                tempo,
                condicao_aposta,
                resultado_apostado,
                id_odd;
        private final Double valor_odd;

        public ApostasSelecionadas(String id_usuario, String sport, String id_campeonato, String nome_campeonato, String id_partida,
                                   String confronto, String data_hora_completa, String placar, String tempo, String condicao_aposta,
                                   String resultado_aposta, String id_odd, Double valor_odd) {

            this.id_usuario = id_usuario;
            this.sport = sport;
            this.id_campeonato = id_campeonato;
            this.nome_campeonato = nome_campeonato;
            this.id_partida = id_partida;
            this.confronto = confronto;
            this.data_hora_completa = data_hora_completa;
            this.placar = placar;
            this.tempo = tempo;
            this.condicao_aposta = condicao_aposta;
            this.resultado_apostado = resultado_aposta;
            this.id_odd = id_odd;
            this.valor_odd = valor_odd;
        }

        public String getId_usuario() {
            return id_usuario;
        }
        public String getSport() {
            return sport;
        }
        public String getId_campeonato() {
            return id_campeonato;
        }
        public String getNome_campeonato() {
            return nome_campeonato;
        }
        public String getId_partida() {
            return id_partida;
        }
        public String getConfronto() {
            return confronto;
        }
        public String getData_hora_completa() {
            return data_hora_completa;
        }
        public String getPlacar() {
            return placar;
        }
        public String getTempo() {
            return tempo;
        }
        public String getCondicao_aposta() {
            return condicao_aposta;
        }
        public String getResultado_apostado() {
            return resultado_apostado;
        }
        public String getId_odd() {
            return id_odd;
        }
        public Double getValor_odd() {
            return valor_odd;
        }
    }

    /**
     * Multiplies valor_odd over the rows that pass the same date or Competicao test as
     * GetApostasSelecionadas. After each multiplication the product goes through
     * Functions.Arredondar with 3 and 1. For example, odds of 1.5 and 2.0 give 1.5 and then 3.0,
     * with totalApostas 2.
     */
    public void CountApostas()  {
        try {
            String sqlCount = "SELECT id_partida, valor_odd, data_hora, data_hora_completa FROM apostas where id_usuario=?";
            db = banco.getReadableDatabase();
            Cursor cursor = db.rawQuery(sqlCount, new String[]{String.valueOf(ConfigModel.Configmodel.idUser)});
            // Both totals are reset before reading, so repeated calls recount from scratch instead
            // of accumulating.
            ResultPartidas.somaCotacao = 1.0;
            ResultPartidas.totalApostas = 0;

            if (cursor.moveToFirst()) {
                do {
                    String dataJogoString = cursor.getString(cursor.getColumnIndex("data_hora_completa")).replace(" BR", ":00").trim();
                    if (Functions.compareDatas(dataJogoString) < 0 || MainActivity.Competicao.equals("A")) { // apenas ao vivo ou conforme a comparação de datas

                        // When jogos_1a_data is "1", data_1a_data ends up holding the first five
                        // characters of data_hora from the last counted row. A shorter value
                        // throws, and the catch handles it.
                        if (ResultModel.jogos_1a_data.equals("1")) {
                            ResultPartidas.data_1a_data = cursor.getString(cursor.getColumnIndex("data_hora")).substring(0, 5);
                        }
                        double odds = cursor.getDouble(cursor.getColumnIndex("valor_odd"));
                        ResultPartidas.somaCotacao *= odds;
                        ResultPartidas.somaCotacao = Functions.Arredondar(ResultPartidas.somaCotacao, 3, 1);
                        ResultPartidas.totalApostas += 1;
                    }
                } while (cursor.moveToNext());
            }else {
                // This message is set only when the user has no rows at all; rows that exist but
                // all fail the date test leave the message unchanged.
                ResultPartidas.Message = "Não existe partidas selecionadas.";
            }
            if(!cursor.isClosed())
                cursor.close();
        } catch (Exception ex) {
            ResultPartidas.Message = "Erro ao contar a quantidade de apostas." + ex.getMessage();
        }

        // A product still at the starting 1.0 means nothing was counted, so it is shown as 0.0. A
        // product that equals exactly 1.0, such as one row with valor_odd 1.0, is shown as 0.0 as
        // well.
        if(ResultPartidas.somaCotacao == 1.0){
            ResultPartidas.somaCotacao = 0.0;
        }

        // This code sits outside any try, so MainActivity.menu_seacher and its countApostas item
        // must already exist before any method of this class runs.
        View caView = MainActivity.menu_seacher.findItem(R.id.countApostas).getActionView();
        TextView qtApostas = (TextView) caView.findViewById(R.id.menuTotalSelecoes);
        qtApostas.setText(String.valueOf(ResultPartidas.totalApostas));

        if(ResultPartidas.totalApostas > 0) {
            caView.setEnabled(true);
        }else{
            // With no counted rows the badge is disabled, and data_1a_data and valorApostado are
            // reset so no stale value is left.
            caView.setEnabled(false);
            ResultPartidas.data_1a_data = "";
            ConfigModel.Configmodel.valorApostado = "0.00";
            ResultPartidas.totalApostas = 0;
        }
        try {
            // Exceptions are swallowed here, for example when no adapter has been created yet, so
            // a count can still run before the list exists.
            JogosAdapter.adapterJogos.notifyDataSetChanged();
        }catch (Exception ex){}
    }
}
