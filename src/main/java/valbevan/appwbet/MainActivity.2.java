package valbevan.appwbet;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.model.PrintedReceiptLine;
import co.belvino.os.services.v1.IBelvinoPrinterService;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingService;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingServiceListener;

import codesamples.utils.PrinterServiceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.bluebamboo.P25ConnectionException;
import valbevan.appwbet.bluebamboo.P25Connector;
import valbevan.appwbet.bluebamboo.pockdata.PocketPos;
import valbevan.appwbet.bluebamboo.util.Printer;

/**
 * Printer state lives in static fields so the static helpers below can be called without an
 * instance. The views, mDeviceList and context must be assigned before any of them runs, or the
 * calls fail.
 */
public class MainActivity extends AppCompatActivity implements Filterable, NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    public static RelativeLayout layoutImp02;
    public static FloatingActionButton mConnectBtn;
    public static FloatingActionButton mEnableBtn;
    public static FloatingActionButton imgAzul;
    public static FloatingActionButton imgNeutro;
    public static TextView txtImpressoraObs;
    public Context context;
    public static BluetoothAdapter mBluetoothAdapter;
    public static ArrayList<BluetoothDevice> mDeviceList;
    public static Spinner mDeviceSp;
    public static ProgressDialog mProgressDlg;
    public static P25Connector mConnector;
    public static Dialog dialog;
    public static String IMPRESSORA;
    public static TextView txtmsgbluetoof;



    public static IBelvinoReceiptPrintingService receiptPrintingService;
    public static IBelvinoReceiptPrintingServiceListener receiptPrintingServiceListener;
    public static Boolean impresso_belvino;

    public static PrinterServiceHelper printerServiceHelper;


    /**
     * Sets up Bluetooth printing only for printer codes below 6; codes 6 and 7 print through
     * Belvino. Requires context, the buttons, the spinner and a non-null mDeviceList.
     */
    public void InitBluetoothStack() {

        if (ConfigModel.Configmodel.Impressora.intValue() < 6 ) {

            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                showUnsupported();

            } else {
                if (mBluetoothAdapter.isEnabled()) {
                    showEnabled(context);
                    updateDeviceList(context);

                } else {
                    showDisabled();
                    mEnableBtn.setEnabled(true);
                }

                mProgressDlg = new ProgressDialog(context);
                mProgressDlg.setProgressStyle(R.id.progress_circular);
                mProgressDlg.setMessage("Procurando...");
                mProgressDlg.setCancelable(false);
                // Cancel stops discovery as well as closing the dialog, so a scan never keeps
                // running after the user gives up.
                mProgressDlg.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", (dialog, which) -> {
                    dialog.dismiss();
                    mBluetoothAdapter.cancelDiscovery();
                });

                ProgressDialog mConnectingDlg = new ProgressDialog(context);
                mConnectingDlg.setMessage("Conectando...");
                mProgressDlg.setProgressStyle(R.id.progress_circular);
                mConnectingDlg.setCancelable(false);

                // The connecting dialog is shown on start and dismissed on success, failure and
                // cancel alike, so it never stays on screen. onDisconnected does not touch it.
                mConnector = new P25Connector(new P25Connector.P25ConnectionListener() {

                    @Override
                    public void onStartConnecting() {
                        mConnectingDlg.show();
                    }

                    @Override
                    public void onConnectionSuccess() {
                        mConnectingDlg.dismiss();
                        showConnected(context);
                    }

                    @Override
                    public void onConnectionFailed(String error) {
                        mConnectingDlg.dismiss();
                    }

                    @Override
                    public void onConnectionCancelled() {
                        mConnectingDlg.dismiss();
                    }

                    @Override
                    public void onDisconnected() {
                        showDisconnected();
                    }
                });


                mEnableBtn.setOnClickListener(v -> {
                    mEnableBtn.setEnabled(false);
                    ConfigModel.Configmodel.Flag_Impressora = true;
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);

                    // Polls until Bluetooth is turned on, then refreshes the device list
                    final Timer tenta = new Timer();
                    // Fires at once, then every 2000 ms. It keeps running until the adapter
                    // reports enabled.
                    tenta.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The check runs on the UI thread because showEnabled and
                            // updateDeviceList change views.
                            runOnUiThread(() -> {
                                if (mBluetoothAdapter.isEnabled()){
                                    showEnabled(context);
                                    updateDeviceList(context);
                                    tenta.cancel();
                                }

                            });
                        }
                    }, 0, 2000);

                });

            }
        }
    }


    /**
     * Names are kept in mDeviceList order, so a spinner position is also an index into
     * mDeviceList. A null list gives an empty array.
     */
    private static String[] getArray(ArrayList<BluetoothDevice> data) {
        String[] list_ = new String[0];

        if (data == null) {
            return list_;
        }

        int size = data.size();
        list_ = new String[size];
        for (int i = 0; i < size; i++) {
            list_[i] = data.get(i).getName();
        }

        return list_;
    }

    /**
     * Replaces the list with the bonded devices. The restored selection is a saved position, not a
     * device identity, so it depends on the list coming back in the same order.
     */
    public static void updateDeviceList(Context context) {
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices != null) {
            mDeviceList.clear();
            mDeviceList.addAll(pairedDevices);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.simple_spinner_dropdown_item, getArray(mDeviceList));
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

            mDeviceSp.setAdapter(adapter);

            mDeviceSp.setSelection(Helper.GetModeloImpressoraSalva(context)); //Busca a ultima impressora selecionada
        }
    }

    /**
     * Exceptions from the view updates are printed and swallowed, so a missing view does not stop
     * the caller.
     */
    public static void showDisabled() {
        try {
            txtImpressoraObs.setText("Mensagem: Bluetooth desabilitado.");
            txtmsgbluetoof.setVisibility(View.GONE);

            mEnableBtn.setEnabled(true);
            layoutImp02.setVisibility(View.GONE);
            mConnectBtn.setEnabled(false);
            mConnectBtn.setImageResource(R.drawable.icons8_erro_de_impressora_64);

            mConnectBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());
            mEnableBtn.setBackgroundTintList(imgAzul.getBackgroundTintList());

            mDeviceSp.setVisibility(View.GONE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showEnabled(Context context) {
        try {
            txtImpressoraObs.setText("Mensagem: Bluetooth habilitado.");
            txtmsgbluetoof.setVisibility(View.VISIBLE);

            layoutImp02.setVisibility(View.VISIBLE);
            mEnableBtn.setEnabled(false);
            mConnectBtn.setEnabled(true);
            mConnectBtn.setImageResource(R.drawable.icons8_impress_o_64);

            mConnectBtn.setBackgroundTintList(imgAzul.getBackgroundTintList());
            mEnableBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());

            mDeviceSp.setVisibility(View.VISIBLE);


            updateDeviceList(context);
        } catch (Exception e) {
            Functions.showToast(context,"habilitado erro: " + e.getMessage());
            e.printStackTrace();
        }

    }

    public static void showUnsupported() {
        try {
            txtImpressoraObs.setText("Mensagem: Bluetooth não encontrado no dispositivo.");
            mEnableBtn.setEnabled(false);
            mConnectBtn.setEnabled(false);
            mConnectBtn.setImageResource(R.drawable.icons8_erro_de_impressora_64);
            mConnectBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());
            mEnableBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());
            mDeviceSp.setEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the spinner position that updateDeviceList restores on the next start.
     */
    public static void showConnected(Context context) {
        try {
            ConfigModel.Configmodel.Flag_Impressora = true;
            txtImpressoraObs.setText("Mensagem: Impressora conectada.");
            mDeviceSp.setEnabled(false);
            mConnectBtn.setImageResource(R.drawable.icons8_impress_o_64);

            Helper.SalvaSharedPreferences(context,"MODELO_IMPRESSORA",String.valueOf(mDeviceSp.getSelectedItemPosition()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDisconnected() {
        try {
            ConfigModel.Configmodel.Flag_Impressora = false;
            txtImpressoraObs.setText("Mensagem: Impressora desconectada.");
            mDeviceSp.setEnabled(true);
            mConnectBtn.setImageResource(R.drawable.icons8_erro_de_impressora_64);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Toggles the connection. When connected it disconnects; otherwise it connects to the selected
     * device. An empty device list returns without any message.
     */
    public static void connect(Context context) {

        if (ConfigModel.Configmodel.Impressora.intValue() < 6) {
            if (mDeviceList == null || mDeviceList.size() == 0) {
                return;
            }

            BluetoothDevice device = mDeviceList.get(mDeviceSp.getSelectedItemPosition());

            // Bonding is only started for unbonded devices, and the connect below runs without
            // waiting for bonding to finish.
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                try {
                    createBond(device);
                } catch (Exception e) {
                    txtImpressoraObs.setText("Mensagem: Falha ao parear.");

                    return;
                }
            }

            try {
                if (mConnector.isConnected()) {
                    mConnector.disconnect();
                    showDisconnected();
                } else {
                    mConnector.connect(device);
                }
            }
            catch (P25ConnectionException e) {
                showDisconnected();
            }
        }
        else
        {
            Functions.showToast(context,"Não é necessário conectar a Belvino.");
        }

    }

    /**
     * Calls createBond by reflection and rethrows any failure after printing it, so connect can
     * report the pairing failure and stop.
     */
    private static void createBond(BluetoothDevice device) throws Exception {
        try {
            Class<?> cl = Class.forName("android.bluetooth.BluetoothDevice");

            Method m = cl.getMethod("createBond");
            m.invoke(device);
        }
        catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Data is dropped silently when not connected. Any send failure clears Flag_Impressora.
     */
    public static void sendData(byte[] bs) {

        try {
            if (mConnector.isConnected()) {
                mConnector.sendData(bs);

            }
        } catch (Exception e) {
            ConfigModel.Configmodel.Flag_Impressora = false;
        }
    }

    /**
     * Codes above 5 go to Belvino. On the Bluetooth path, nothing prints while disconnected; the
     * flag is cleared and the spinner reopened so another device can be chosen.
     */
    public static void printText(Context context, String texto) throws WriterException, IOException {

        if (ConfigModel.Configmodel.Impressora.intValue() > 5)
        {
            printTextBelvino(texto);
        }
        else
        {
            try {
                if (!mConnector.isConnected()) {
                    ConfigModel.Configmodel.Flag_Impressora = false;
                    mDeviceSp.setEnabled(true);

                } else {

                    // A null IMPRESSORA throws here and ends in the catch, which clears the flag.
                    // A value matching none of the branches prints nothing.
                    if ((IMPRESSORA.equals(ConfigModel.Configmodel.CHINESE_PRINTER)))

                    {
                        // ESC @ resets the printer's formatting before the text is sent.
                        byte[] arrayOfByte1 = {27, 64};
                        sendData(arrayOfByte1);

                        byte[] byteString = StringtoCP850Bytes(context,texto);

                        sendData(byteString);

                    }
                    else if (IMPRESSORA.equals(ConfigModel.Configmodel.CHINESE_PRINTER_80MM))
                    {
                        byte[] arrayOfByte1 = {27, 64};
                        sendData(arrayOfByte1);

                        byte[] byteString = StringtoCP850Bytes(context,texto);

                        sendData(byteString);

                    }
                    else if (IMPRESSORA.equals(ConfigModel.Configmodel.BLUEBAMBOO_PRINTER))
                    {
                        byte[] bytes = Printer.printfont(texto, (byte) 1, (byte) 0x30, (byte) 26, (byte) 11);
                        sendData(PocketPos.FramePack((byte) 0x44, bytes, 0, bytes.length));
                    }

                }

            } catch (Exception e) {
                ConfigModel.Configmodel.Flag_Impressora = false;
            }

        }
    }



    /**
     * Set modules become opaque black and the rest opaque white. Size comes from the matrix, so
     * the bitmap matches what ZXing produced. For example, 200 gives 200x200, which is 40000
     * pixels in row-major order.
     */
    public static Bitmap createQRCode(String str, int widthAndHeight)
            throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? 0xFF000000:0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }



    //BELVINO
    public static void printTextBelvino(String texto)
    {
        // Code 6 sends one job to the receipt printing service and is skipped silently while that
        // service is null. Code 7 sends a separate job, with its own id, to every printer the
        // helper holds.
        if (ConfigModel.Configmodel.Impressora.intValue() == 6) {
            String configJobId = UUID.randomUUID().toString();
            PrintedReceipt printedReceipt1 = generateReceipt(texto);
            if (receiptPrintingService != null) {
                try {
                    receiptPrintingService.printReceipt(configJobId, printedReceipt1, receiptPrintingServiceListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        if (ConfigModel.Configmodel.Impressora.intValue() == 7) {
            impresso_belvino=true;
            for (IBinder binder : printerServiceHelper.getPrinters().values()) {
                IBelvinoPrinterService printerService = IBelvinoPrinterService.Stub.asInterface(binder);
                if (printerService != null) {
                    String ticketJobId = UUID.randomUUID().toString();
                    PrintedReceipt printedReceipt1 = generateReceipt(texto);
                    try {
                        printerService.printReceiptJob(ticketJobId, printedReceipt1, printerServiceHelper.printerServiceListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Splits on the literal "<br/>", which has no regex metacharacters. Trailing empty pieces are
     * dropped by split, and one blank line is always appended. For example, "A<br/>B<br/>" gives
     * the lines A, B and an empty line. Also sets impresso_belvino to false.
     */
    public static PrintedReceipt generateReceipt(String texto) {
        PrintedReceipt receipt = new PrintedReceipt();
        List<PrintedReceiptLine> body = new ArrayList<>();

        for (String linha : texto.split("<br/>")) {
            body.add(newLineBelvino(linha));
        }
        body.add(newLineBelvino(""));

        receipt.setBody(body);
        impresso_belvino=false;
        return receipt;
    }

    public static PrintedReceiptLine newLineBelvino(String linha) {
        PrintedReceiptLine printedReceiptLine = new PrintedReceiptLine();
        printedReceiptLine.setText(linha);
        return printedReceiptLine;
    }

    public static byte[] StringtoCP850Bytes(Context con, String texto) {
        try {
            // UTF-16LE is written without a byte order mark, so every code unit is exactly two
            // bytes, low byte first.
            byte[] UTF_16_ARRAY = texto.getBytes(StandardCharsets.UTF_16LE);

            // One output byte per UTF-16 code unit. For example, "Olá" is 6 bytes in UTF-16LE and
            // 3 bytes here; a character outside the BMP takes two.
            byte[] CP850_ARRAY = new byte[UTF_16_ARRAY.length / 2];

            int index = 0;

            for (int i = 0; i < UTF_16_ARRAY.length; i += 2) {
                int c = ((UTF_16_ARRAY[i + 1] << 8) & 0xFF) + UTF_16_ARRAY[i] & 0xFF;

                CP850_ARRAY[index] = Helper.UTF16IntToCP850Byte(c);

                index++;
            }
            return CP850_ARRAY;

        } catch (Exception e) {

            Helper.showDialog(con, "Erro ao codificar caractéres, podem aparecer caractéres estranhos na impressão", e.getMessage());

            // Falls back to the platform default charset, so accented characters may print
            // wrongly, as the dialog warns.
            return texto.getBytes();
        }
    }

}
