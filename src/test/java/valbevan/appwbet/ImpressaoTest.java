/*
 * Checks printing. It covers the saved printer type, the bytes two printer protocols receive over
 * a paired Bluetooth device, the odds table print, the Printer command buffer and the terminal
 * printer path. antesDeIniciar sets up an enabled shadow adapter with one bonded device and
 * registers an accessory service with a USB terminal printer. conectar picks a printer type and
 * connects, and enviado drains what the app wrote to that device's socket.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import co.belvino.os.model.Intents;
import terminal.GerenciadorAcessorios;
import terminal.ImpressoraTerminal;
import terminal.Terminal;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.bluebamboo.util.Printer;

@RunWith(RobolectricTestRunner.class)
public class ImpressaoTest extends ServidorTeste {

    private BluetoothDevice impressora;
    private final GerenciadorAcessorios acessorios = new GerenciadorAcessorios();
    private final ImpressoraTerminal usb = new ImpressoraTerminal();

    /**
     * Overrides the ServidorTeste hook. The device must be both bonded and listed in the bonded
     * devices before the app looks for printers.
     */
    @Override
    protected void antesDeIniciar() {
        BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adaptador).setEnabled(true);
        impressora = adaptador.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(impressora).setName("P25");
        shadowOf(impressora).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adaptador).setBondedDevices(Set.of(impressora));
        // Registers acessorios as the service for the accessory component and attaches the usb
        // printer under "USB". The terminal test waits for this printer to be listed.
        Terminal.servir(RuntimeEnvironment.getApplication(), Intents.COMPONENT_BELVINO_ACCESSORY_SERVICE, acessorios);
        acessorios.conectarImpressora(RuntimeEnvironment.getApplication(), "USB", usb);
    }

    /** Opens the printer settings, picks a printer and connects to the paired device. */
    private Dialog conectar(int radio) {
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.nav_printer, 0);
        Dialog configuracao = ShadowDialog.getLatestDialog();
        configuracao.findViewById(radio).performClick();
        configuracao.findViewById(R.id.btn_connect).performClick();
        // connected, and the screen told of it: the print buttons check that flag
        esperar(() -> MainActivity.mConnector.isConnected() && ConfigModel.Configmodel.Flag_Impressora);
        return configuracao;
    }

    /** What reached the printer's socket so far. */
    private byte[] enviado() throws Exception {
        // Reads the output sink of a socket for the same device and service UUID. Reading stops
        // when available() is 0, so only bytes already written come back, and a later call
        // continues after them.
        BluetoothSocket socket = impressora.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream saida = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (saida.available() > 0) {
            bytes.write(saida.read());
        }
        return bytes.toByteArray();
    }

    @Test
    public void choiceIsSavedAndInForceAfterARestart() {
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.nav_printer, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.radioChinesas80mm).performClick();
        // Clicking the radio button alone saves the type, with no connect needed.
        assertEquals(ConfigModel.Configmodel.CHINESE_PRINTER_80MM, Helper.GetTipoImpressoraSalva(activity));

        // The static state is reset to another printer first, so the assertions prove that a new
        // MainActivity's onCreate restores the saved choice, with Impressora becoming 5.
        ConfigModel.Configmodel.Impressora = 0;
        MainActivity.IMPRESSORA = ConfigModel.Configmodel.BLUEBAMBOO_PRINTER;
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(ConfigModel.Configmodel.CHINESE_PRINTER_80MM, MainActivity.IMPRESSORA);
        assertEquals(5, ConfigModel.Configmodel.Impressora.intValue());
    }

    @Test
    public void blueBambooGetsAFramedTicket() throws Exception {
        conectar(R.id.radioBlueBamboo);
        MainActivity.printText(activity, "Olá");
        // start, type 0x44, length 8, then language 11, font 1, alignment 0x30, spacing 26,
        // "Olá\n" in CP850, the XOR of those eight bytes, end
        byte[] dados = {11, 1, 0x30, 26, 'O', 'l', (byte) 0xA0, '\n'};
        // The checksum is the XOR of the eight data bytes only; the header bytes and the end byte
        // 3 are left out.
        byte xor = 0;
        for (byte b : dados) {
            xor ^= b;
        }
        assertArrayEquals(new byte[]{2, 0x44, 8, 0, 11, 1, 0x30, 26, 'O', 'l', (byte) 0xA0, '\n', xor, 3}, enviado());
    }

    @Test
    public void chinesePrinterGetsCp850() throws Exception {
        conectar(R.id.radioChinesas);
        MainActivity.printText(activity, "Ação €5");
        // The ESC/POS initialize bytes 27, 64 come first. The seven characters of the text become
        // exactly seven single bytes, so nine bytes in all, with no newline added.
        assertArrayEquals(new byte[]{27, 64, 'A', (byte) 0x87, (byte) 0xC6, 'o', ' ', (byte) 0xD5, '5'}, enviado());
    }

    @Test
    public void oddsTableOfTheTickedChampionships() throws Exception {
        entrarNosJogos("0123456789", "ADMIN", "0007");
        // The settings dialog is closed after connecting. Ticking row 2's championship then
        // enables a table print, and the output is decoded with IBM00858.
        conectar(R.id.radioChinesas).findViewById(R.id.btnImpressoraFechar).performClick();
        esperar(() -> jogos().getAdapter().getCount() == 3);
        linha(2).findViewById(R.id.selCampeonato).performClick();
        linha(2).findViewById(R.id.btnImprimirTabela).performClick();
        String tabela = new String(enviado(), "IBM00858");
        assertTrue(tabela, tabela.contains("Arsenal"));
    }

    @Test
    public void blueBambooCommandsAreSentWhenTheStorageIsPrinted() throws Exception {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // The commands go to an in-memory stream. storeString only buffers, and printStorage
        // writes the buffer plus a newline. The second call adds just "\n", so printing empties
        // the storage.
        Printer comandos = new Printer(activity, saida, null);
        comandos.storeString("AB123");
        comandos.printStorage();
        assertEquals("AB123\n", saida.toString());
        comandos.printStorage();
        assertEquals("a printed storage starts empty", "AB123\n\n", saida.toString());
    }

    @Test
    public void terminalPrinterGetsTheReceiptLines() {
        // Sets the configured printer code to 7 and waits until the helper lists the usb printer
        // registered in antesDeIniciar.
        ConfigModel.Configmodel.Impressora = 7;
        esperar(() -> !MainActivity.printerServiceHelper.getPrinters().isEmpty());
        // the ticket screen prints while it has paused the main one
        controle.pause();
        MainActivity.printTextBelvino("Banca<br/>Bilhete AB123");
        controle.resume();
        // Each <br/> splits a line, and one job with three lines comes out, the last one empty.
        assertEquals(List.of(List.of("Banca", "Bilhete AB123", "")), usb.impressos());
    }
}
