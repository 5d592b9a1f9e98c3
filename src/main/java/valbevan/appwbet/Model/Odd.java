package valbevan.appwbet.Model;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

//Model de odds
public class Odd implements OddItem {
    private String id; //Id da odd
    private String nome; //Nome como 1x2, Menor que, maior que
    private String descricao;
    private float valor; //Valor da odd
    private int mercado_id;
    private String mercado;
    /**
     * transient keeps abrev out of Java serialization. A deserialized Odd has abrev null, so
     * getAbrev falls back to nome.
     */
    private transient String abrev; //Abreviação do nome, Ex: 1x2 -> 1, Menor que - menor e etc.
    private JSONObject custom_data;

    public Odd(String id, String nome, float valor) {
        this.id = id;
        this.nome = nome;
        this.valor = valor;
    }

    public Odd(String id, String nome, float valor, String abrev, String descricao, int mercado_id, String mercado) {
        this(id, nome, valor);
        this.abrev = abrev;
        this.descricao = descricao;
        this.mercado_id = mercado_id;
        this.mercado = mercado;
    }

    public void setCustomData(JSONObject data) {
        custom_data = data;
    }

    public JSONObject getCustomData() {
        return custom_data;
    }

    //Se tiver nulo é por que retornou o nome como 1x2, menor que, maior que. Se sim retorna nome completo
    public String getAbrev(){
        return (abrev != null) ? abrev : this.nome;
    }

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public float getValor() {
        return valor;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getMercadoId() {
        return mercado_id;
    }

    public String getMercado() {
        return mercado;
    }

    //Encontra as odds através dos nomes
    public static Odd findOddByName(ArrayList<Odd> dados, String nome) {
        // Returns the first match, comparing both names in lower case. When nothing matches, it
        // returns a placeholder Odd with id "0", an empty name and value 0, never null.
        for (Odd odd : dados) {
            //Compara os nomes sem diferenciar maiúsculas e minúsculas
            if (odd.getNome().toLowerCase().contentEquals(nome.toLowerCase()))
                return odd;
        }

        return new Odd("0", "", 0);
    }

    //Encontra as odds através do id
    public static Odd findOdd(ArrayList<Odd> dados, String id) {
        // Ids compare exactly, case included. When nothing matches, it returns the same id "0"
        // placeholder.
        for (Odd odd : dados) {
            if (odd.getId().contentEquals(id))
                return odd;
        }

        return new Odd("0", "", 0);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public boolean isValidId() {
        // The "0" check rejects the placeholder returned by the find methods. The null check runs
        // first, so the other two calls never see null.
        return getId() != null && !getId().contentEquals("0") && !getId().isEmpty();
    }
}
