/*
 * Business-layer pass-through for bet selections: each method builds a new DalcPartidas on the
 * shared context and returns its answer unchanged. The context is a static field written by the
 * constructor, so the static methods work only after an instance has been created; before that
 * they pass a null context. Every new instance replaces the context for all callers.
 */
package valbevan.appwbet.Business;

import android.content.Context;

import valbevan.appwbet.Dalc.DalcPartidas;

public class BuPartidas {
    public static Context ctx;

    public BuPartidas(Context ctx){
        this.ctx = ctx;
    }

    //Para verificar na opção de selecionar pode ser clicado a opção selecionada
    public Boolean GetSelecaoApostas(Integer id_odd)
    {
        DalcPartidas dalc = new DalcPartidas(ctx);
        return dalc.GetSelecaoApostas(id_odd);
    }

    public Boolean VerificaIdSelecaoApostasMais(String  id_odd)  {
        DalcPartidas dalc = new DalcPartidas(ctx);
        return dalc.VerificaIdSelecaoApostasMais(id_odd);
    }

    /**
     * Static, so it uses whatever context the last constructed BuPartidas stored.
     */
    public static Boolean VerificaIdPartidaSelecaoApostasMais(Integer id_partida)
    {
        DalcPartidas dalc = new DalcPartidas(ctx);
        return dalc.VerificaIdPartidaSelecaoApostasMais(id_partida);
    }

    public Boolean RemoverApostas(String id_partida){
        DalcPartidas dalc = new DalcPartidas(ctx);
        return dalc.RemoverAposta(id_partida);
    }

    public static void deleteApostaAoVivoEncerradas()
    {
        DalcPartidas dalc = new DalcPartidas(ctx);
        dalc.deleteApostaAoVivoEncerradas();
    }

    public void DeleteAllApostas()
    {
        DalcPartidas dalc = new DalcPartidas(ctx);
        dalc.DeleteAllApostas();
    }

    //Conta os registros existentes no banco de dados
    public void CountApostas()
    {
        // The wrapper returns nothing, so a caller gets no count back from it.
        DalcPartidas dalc = new DalcPartidas(ctx);
        dalc.CountApostas();
    }

    public void SaveApostas()
    {
        DalcPartidas dalc = new DalcPartidas(ctx);
        dalc.InsertApostas();
    }

    public Boolean GetApostasSelecionadas()
    {
        DalcPartidas dalc = new DalcPartidas(ctx);
        return dalc.GetApostasSelecionadas();
    }

    public Boolean GetSelecaoApostasMultiplas(Integer id_casa,Integer id_empate,Integer id_fora,Integer id_menos_25,Integer id_mais_25,Integer id_casa_empate,Integer id_empate_fora,Integer id_casa_fora,Integer id_ambas_sim,Integer id_ambas_nao)
    {
        DalcPartidas dalconfig = new DalcPartidas(ctx);
        // The ten odd ids go through in the order they arrive; since all are Integer, swapping two
        // of them would not be caught by the compiler.
        return dalconfig.GetSelecaoApostasMultiplas(id_casa,id_empate,id_fora,id_menos_25,id_mais_25,id_casa_empate,id_empate_fora,id_casa_fora,id_ambas_sim,id_ambas_nao);
    }

}
