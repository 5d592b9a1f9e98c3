package valbevan.appwbet.Dalc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * mInstance é uma variável estática da classe que indica se a instanciação já foi finalizada ou não, evitando que a ela seja executado mais de uma vez. (Singleton)
 * NOME_BANCO é o nome que será dado ao arquivo de banco de dados.
 * VERSAO_BANCO é a versão do banco de dados, ou seja, toda vez que houver mudanças no banco de dados, como novas tabela, remove colunas, etc, é utilizado para controle/alteração do banco de dados atual para a nova versão.
 * Singleton = instancia de objeto , unica, ou seja, não será possivel instanciar o mesmo objeto em outro lugar
 */
public class DalcDB extends SQLiteOpenHelper {

    private static DalcDB mInstance = null;
    private static final String NOME_BANCO = "appwbet.db";
    //Controle de migration
    private static final int   VERSAO_BANCO = 29;

    static DalcDB getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DalcDB(ctx.getApplicationContext());
        }
        return mInstance;
    }

    public DalcDB(Context context) {
        super(context, NOME_BANCO, null, VERSAO_BANCO);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Criação da tabela de configuração
        String create = "CREATE TABLE Config(ConfigId integer primary key, Telefone text, Login text, Impressora integer, Senha text)";

        db.execSQL(create);

        //Execução da tabela de apostas
        String tabelaApostas = "CREATE TABLE apostas(id_odd int primary key, cartao text, id_usuario integer, id_cliente integer, sport text, id_campeonato int, nome_campeonato text,id_partida int, data_hora text, data_hora_completa text, placar text, tempo text, confronto text, condicao_aposta text, resultado_apostado text, valor_odd double,valor_apostado double, id_cam_1 integer, id_cam_2 integer, flag_ao_vivo text)";

        db.execSQL(tabelaApostas);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Config");
        db.execSQL("DROP TABLE IF EXISTS apostas");
        onCreate(db);
    }
}
