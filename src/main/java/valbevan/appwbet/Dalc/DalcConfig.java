/*
 * Stores one configuration row (phone, login, password) in the Config table under the fixed key
 * ConfigId 1. Writes take their values from the static ConfigModel.Configmodel instance, not from
 * the method argument, and report outcomes through the static ResultModel.Message rather than the
 * returned object. Reads copy the row back into that same static instance, so callers fill or read
 * ConfigModel.Configmodel around each call.
 */
package valbevan.appwbet.Dalc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;

public class DalcConfig {
    private SQLiteDatabase db;
    private DalcDB banco;

    public DalcConfig(Context ctx)
    {
        this.banco = DalcDB.getInstance(ctx);
    }

    public ResultModel Insert(ConfigModel obj) {
        ResultModel result = new ResultModel();
        try {
            db = banco.getWritableDatabase();

            ContentValues valores = new ContentValues();
            // The key is always 1, so a second insert collides with the primary key and insert
            // returns -1.
            valores.put("ConfigId", "1");
            valores.put("Telefone", ConfigModel.Configmodel.Telefone);
            valores.put("Login", ConfigModel.Configmodel.Login);
            valores.put("Senha", ConfigModel.Configmodel.Senha);

            long resultdb = db.insert("Config", null, valores);
            db.close();

            // Only a failed insert sets a message; on success Message keeps whatever it held
            // before.
            if (resultdb == -1) {
                 ResultModel.Message = "Erro ao inserir!";
            }

        } catch (Exception ex) {
             ResultModel.Message = "Erro ao inserir. "+ex.getMessage();
        }

        return result;
    }

    public ResultModel Update(ConfigModel obj)
    {
        ResultModel result = new ResultModel();
        try {
            db = banco.getWritableDatabase();

            ContentValues valores = new ContentValues();
            valores.put("Telefone", ConfigModel.Configmodel.Telefone);
            valores.put("Login", ConfigModel.Configmodel.Login);
            valores.put("Senha", ConfigModel.Configmodel.Senha);

            long resultdb = db.update("Config", valores, "ConfigId = ?",
                    new String[] { "1" });
            db.close();

            // On success the message is the count of rows changed followed by the login, joined as
            // text: 1 row and login x give 1x.
            ResultModel.Message = resultdb+ ConfigModel.Configmodel.Login;

        } catch (Exception ex) {
             ResultModel.Message = "Erro ao atualizar. "+ex.getMessage();
        }

        return result;
    }

    //Traz o ultimo registro da tabela de configuração
    public ConfigModel GetLast() {
        ConfigModel obj = null;
        String sql = "SELECT * FROM Config WHERE ConfigId = ? LIMIT 1";
        db = banco.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{"1"});
        try {
            // LIMIT 1 keeps the loop to one pass; with no row obj stays null.
            while (cursor.moveToNext()) {
                obj = Mapping(cursor);
            }
        }
        catch (Exception ex) {
            throw ex;
        }
        finally {
            if (!cursor.isClosed()) cursor.close();
        }
        return obj;
    }

    //Traz somente a verificação caso tenha registros na tabela de configuração
    public boolean GetVerLast() {
        String sql = "SELECT * FROM Config WHERE ConfigId = ? LIMIT 1";
        db = banco.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{"1"});
        Boolean obj = false;
        try {
            while (cursor.moveToNext()) {
                // Any row found means the configuration already exists.
                obj = true;
            }
        }
        catch (Exception ex) {
            throw ex;
        }
        finally {
            if (!cursor.isClosed()) cursor.close();
        }
        return obj;
    }


    private ConfigModel Mapping(Cursor c) {
        ConfigModel obj = new ConfigModel();

        // Column values go into the static ConfigModel.Configmodel; the returned object is the
        // fresh instance created above.
        ConfigModel.Configmodel.Telefone = c.getString(c.getColumnIndexOrThrow("Telefone"));
        ConfigModel.Configmodel.Login = c.getString(c.getColumnIndexOrThrow("Login"));
        ConfigModel.Configmodel.Senha = c.getString(c.getColumnIndexOrThrow("Senha"));

        return obj;
    }

}
