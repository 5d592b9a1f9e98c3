package co.belvino.os.util;

import android.os.Environment;
import android.text.TextUtils;

import co.belvino.os.model.BelvinoEnv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class BelvinoEnvConfigurationProviderImpl implements BelvinoEnvConfigurationProvider {
    private BelvinoEnv env;

    @Override
    public BelvinoEnv getCurrent() {

        File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard, ".belvino_env");

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String data = br.readLine();
            if (!TextUtils.isEmpty(data)) {
                env = BelvinoEnv.findByEnv(data);
                if (env == null) {
                    env = BelvinoEnv.LIVE;
                }
            }
            br.close();
        } catch (FileNotFoundException fe) {
            this.env = BelvinoEnv.LIVE;
        } catch (IOException e) {
            this.env = BelvinoEnv.LIVE;
        }

        return env;
    }

}
