/*
 * Stand-in for the terminal's accessory manager: it lists the accessories plugged into the
 * terminal, and serves each printer, for the app to bind as the terminal would.
 */
package terminal;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import co.belvino.os.model.AccessoryProvider;
import co.belvino.os.model.AccessoryType;
import co.belvino.os.model.Intents;
import co.belvino.os.services.v1.IBelvinoAccessoryManager;

public class GerenciadorAcessorios extends IBelvinoAccessoryManager.Stub {

    private final List<AccessoryProvider> acessorios = new ArrayList<>();

    /** Plugs a printer into the terminal and serves it, as a service of the terminal's own package. */
    public void conectarImpressora(Application app, String nome, ImpressoraTerminal impressora) {
        String classe = Intents.BELVINO_SERVICES_PACKAGE + ".BelvinoPrinterService" + (acessorios.size() + 1);
        acessorios.add(new AccessoryProvider(AccessoryType.PRINTER, nome, Intents.BELVINO_SERVICES_PACKAGE, classe, nome));
        Terminal.servir(app, new Intent(AccessoryType.PRINTER.type()).setClassName(Intents.BELVINO_SERVICES_PACKAGE, classe), impressora);
    }

    @Override
    public synchronized List<AccessoryProvider> getAccessoryProviders(String type) {
        List<AccessoryProvider> lista = new ArrayList<>();
        for (AccessoryProvider acessorio : acessorios) {
            if (acessorio.getAccessoryType().type().equals(type)) {
                lista.add(acessorio);
            }
        }
        return lista;
    }
}
