/*
 * Saves and reads the single configuration row. A save first checks whether that row exists and
 * then chooses insert or update, and each step opens a new DalcConfig on the stored context.
 */
package valbevan.appwbet.Business;

import android.content.Context;

import valbevan.appwbet.Dalc.DalcConfig;
import valbevan.appwbet.Model.ConfigModel;

public class BuConfig {
    private final Context ctx;

    public BuConfig(Context ctx){
        this.ctx = ctx;
    }

    public void Save(ConfigModel model)
    {
        //Filtro de verificao de existencia do registro a ser alterado
        Boolean verifica = GetVerLast();
        DalcConfig dalconfig = new DalcConfig(ctx);

        // Insert only when no row with ConfigId 1 exists yet; otherwise update, so repeated saves
        // keep a single row.
        if(!verifica)
        {
            dalconfig.Insert(model);
        }
        else
        {
            dalconfig.Update(model);
        }
    }

    private Boolean GetVerLast()
    {
        DalcConfig dalconfig = new DalcConfig(ctx);
        return dalconfig.GetVerLast();
    }

    public ConfigModel GetLast()
    {
        DalcConfig dalconfig = new DalcConfig(ctx);
        return dalconfig.GetLast();
    }

}
