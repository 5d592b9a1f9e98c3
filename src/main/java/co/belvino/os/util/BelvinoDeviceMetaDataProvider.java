/*
 * Assembles device metadata (MAC address, device id, serial) from Wi-Fi info, the build serial and
 * small files on storage. The serial is chosen first: the build serial if it is usable, otherwise
 * one read back from a file, otherwise a new random serial that is then written to a file so later
 * calls read the same value. getDeviceId turns that serial into a name-based UUID. In the CI
 * environment a stored id file can override it, and the Android ID serves as a last fallback. The
 * environment is read only once, in the constructor.
 */
package co.belvino.os.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import co.belvino.os.model.BelvinoDeviceMetaData;
import co.belvino.os.model.BelvinoEnv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Random;
import java.util.UUID;

public class BelvinoDeviceMetaDataProvider {

    private BelvinoEnv env;
    private Context context;
    private WifiInfo wifiInfo;

    private static final String TAG = "DeviceMetaDataProvider";
    /**
     * Holds 36 characters, the digits '0'-'9' then 'a'-'z', filled by the static block below and
     * drawn from by generateRandomSerial.
     */
    private static final char[] symbols;

    static {
        StringBuilder tmp = new StringBuilder();
        for (char ch = '0'; ch <= '9'; ++ch)
            tmp.append(ch);
        for (char ch = 'a'; ch <= 'z'; ++ch)
            tmp.append(ch);
        symbols = tmp.toString().toCharArray();
    }

    public BelvinoDeviceMetaDataProvider(Context context, WifiInfo wifiInfo, BelvinoEnvConfigurationProvider belvinoEnvConfigurationProvider) {
        this.context = context;
        this.wifiInfo = wifiInfo;
        // The environment is captured once here, so a later change of the current environment is
        // not seen by this instance.
        this.env = belvinoEnvConfigurationProvider.getCurrent();
    }

    public BelvinoDeviceMetaData getBelvinoDeviceMetaData() {

        // May be null; the result replaces null with an empty string.
        String macAddr = getMacAddress();

        String deviceSerial = Build.SERIAL;
        if (deviceSerial == null || deviceSerial.length() <= 0 || deviceSerial.equalsIgnoreCase(Build.UNKNOWN) ||
                deviceSerial.startsWith("0123456789ABCDEF")) { //the placeholder serial '0123456789ABCDEF' is treated as missing too
            // Tries the external-storage file first, then the same file name in the app's private
            // files dir.
            deviceSerial = getDeviceSerialFromFile();
            if (deviceSerial == null) {
                // Runs only when no stored serial exists; saving it makes the next call return the
                // same serial instead of a new random one.
                deviceSerial = generateRandomSerial();
                saveDeviceSerialToFile(deviceSerial);
            }
        }

        String deviceId = getDeviceId(deviceSerial);

        // A null MAC or null device id becomes an empty string; the serial cannot be null here,
        // because each branch above assigns a value.
        return new BelvinoDeviceMetaData(macAddr == null ? "" : macAddr,
                deviceId != null ? deviceId : "",
                deviceSerial);
    }

    /**
     * Derives the deviceId from the serial number, falling back to the mac address
     * (and, in CI, the Android ID). Returns null if none of them is available.
     *
     * @return deviceId
     */
    private String getDeviceId(String serial) {
        String deviceId=null;

        // in CI, prefer a device id stored on external storage
        if(env == BelvinoEnv.CI){
            deviceId = getStoreDeviceIdFromFile();
        }

        try {
            // A non-empty stored id wins; otherwise the chain tries the serial, then the MAC
            // address, then (in CI only) the Android ID, and the id stays null if none applies.
            if (deviceId != null && deviceId.length() > 0) {
                //keep the stored device id
            } else if (serial != null && serial.length() > 0 && !serial.equalsIgnoreCase(Build.UNKNOWN)) {
                UUID storeDeviceId = null;
                // nameUUIDFromBytes builds a version-3 UUID from the MD5 of the bytes, so the same
                // serial always yields the same id: "urn:tid:" followed by the 36-character UUID
                // text.
                storeDeviceId = UUID.nameUUIDFromBytes(serial.getBytes("utf8"));

                deviceId = "urn:tid:" + storeDeviceId.toString();
            } else {
                String macAddress = getMacAddress();
                if (macAddress != null && macAddress.length() > 0) {
                    UUID storeDeviceId = null;
                    storeDeviceId = UUID.nameUUIDFromBytes(macAddress.getBytes("utf8"));

                    deviceId = "urn:tid:" + storeDeviceId.toString();
                } else if (env == BelvinoEnv.CI) {
                    //if macAddress & Serial is not available, generate deviceId from the Android ID
                    String mAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    UUID storeDeviceId = null;
                    storeDeviceId = UUID.nameUUIDFromBytes(mAndroidId.getBytes("utf8"));

                    deviceId = "urn:tid:" + storeDeviceId.toString();
                }
            }

        } catch (UnsupportedEncodingException e) {
            // On this failure the id keeps whatever value it had, possibly null.
            Log.e(TAG, e.toString());
        }

        return deviceId;
    }

    /**
     * Return saved StoreDeviceId if its saved in file
     *
     * @return String
     */
    private String getStoreDeviceIdFromFile(){
        String data = null;
        File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard, ".belvino_store_device_id");
        try {
            // Only the first line is used; a missing or empty file yields null.
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            if ((line = br.readLine()) != null) {
                data = line;
            }
            br.close();
        } catch (FileNotFoundException fe) {
            data = null;
        } catch (IOException e) {
            data = null;
        }

        return data;
    }

    /**
     * Return saved device Serial if its saved in file
     *
     * @return String
     */
    private String getDeviceSerialFromFile() {
        String data = null;
        File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard, ".belvino_device_serial");
        // Falls back to the private files dir when the external file can't be read, which is also
        // where saveDeviceSerialToFile writes if the external write fails.
        if (!file.canRead()) {
            file = new File(context.getFilesDir(), ".belvino_device_serial");
        }
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            if ((line = br.readLine()) != null) {
                data = line;
            }
            br.close();
        } catch (FileNotFoundException fe) {
            data = null;
        } catch (IOException e) {
            data = null;
        }
        return data;
    }

    private void saveDeviceSerialToFile(String serial) {

        File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard, ".belvino_device_serial");

        try {
            // FileWriter throws FileNotFoundException when the external file cannot be opened;
            // that case writes to the private files dir instead, and other IO errors are only
            // logged.
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(serial);
            fileWriter.flush();
            fileWriter.close();
        } catch (FileNotFoundException fe) {
            try {
                FileWriter internalWriter = new FileWriter(new File(context.getFilesDir(), ".belvino_device_serial"));
                internalWriter.write(serial);
                internalWriter.close();
            } catch (IOException ie) {
                Log.e(TAG, "Failed to save serial");
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to save serial");
        }
    }

    private String getMacAddress() {
        return wifiInfo.getMacAddress();
    }

    private final Random random = new Random();

    /**
     * Returns 20 characters: the three fixed letters, then 17 picks from the 36 symbols, for 36^17
     * possible values.
     */
    public String generateRandomSerial() {
        char[] buf = new char[20];
        buf[0] = 'E';
        buf[1] = 'M';
        buf[2] = 'U';
        for (int idx = 3; idx < buf.length; ++idx)
            buf[idx] = symbols[random.nextInt(symbols.length)];
        return new String(buf);
    }

}
