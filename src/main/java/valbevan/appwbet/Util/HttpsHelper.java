/*
 * Runs one HTTP request on an AsyncTask background thread and returns the whole response body as a
 * String. Parametros are joined into key=value pairs separated by &. GET appends them to the URL,
 * while POST sends them as a form-urlencoded body in chunks of SendLenth, publishing progress
 * after each chunk. The optional listener receives onPreExecute, then onUpdate(sent, total), then
 * onFinish(response) on the UI thread, so set it before Run.
 */
package valbevan.appwbet.Util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

@SuppressWarnings("WeakerAccess")
public class HttpsHelper   extends  AsyncTask<Void, Long, String>{
    public interface EventoListener{
        public void onFinish(String data);
        public void onUpdate(long Atual,long Total);
        public void onPreExecute();
    }
    /**
     * POST chunk size; it must be positive, since with 0 the send loop never advances.
     */
    public long SendLenth;
    public String Url;
    public String Method;
    private HttpURLConnection conn;
    /**
     * Keys and values are concatenated as given; nothing here URL-encodes them.
     */
    public ArrayList<Tuple> Parametros = new ArrayList<>();
    private EventoListener listener=null;
    public void setListener(EventoListener listener) {
        this.listener = listener;
    }
    public HttpsHelper(String u,String m,long l){
        Url = u;
        Method=m;
        SendLenth=l;
    }
    /**
     * AsyncTask allows execute only once per instance, so each request needs a new HttpsHelper.
     */
    public void Run()
    {
        this.execute();
    }
    @Override
    protected String doInBackground(Void... Params)
    {
        String response = null;
        String param = "";
        int aux = 0;
        try {
            for (Tuple t : Parametros) {
                if (aux > 0) {
                    param += "&";
                }
                param += t.key + "=" + t.value;
                aux++;
            }
    
            // A URL without "http" skips the request entirely and returns null.
            if(Url.contains("http")) {
                if ("GET".equals(Method)) {
                    // Example: Url x with a=1 and b=2 becomes x?a=1&b=2; with no parameters a bare
                    // ? is still appended.
                    Url = Url + "?" + param;
                }
                conn = (HttpURLConnection) new URL(Url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
        
                if (Method.equals("POST")) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    // Fixed-length streaming mode expects exactly this many bytes to be written
                    // before the response is read.
                    conn.setFixedLengthStreamingMode(param.getBytes().length);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    long lenth = param.getBytes().length;
                    long index = 0;
                    long por_vez = SendLenth;
                    PrintWriter out = new PrintWriter(conn.getOutputStream());
                    // Envia o corpo em blocos de SendLenth, publicando o progresso
                    do {
                        long size;
                        // Example: a 10-byte body with SendLenth 4 is sent as 4, 4 and 2,
                        // publishing 4/10, 8/10 and 10/10. An empty body runs once and publishes
                        // 0/0.
                        if (lenth - index >= por_vez) {
                            size = por_vez;
                        } else {
                            size = lenth - index;
                        }
                        out.print(param.substring((int) index, (int) (index + size)));
                        out.flush();
                        index = index + size;
                        publishProgress(index, lenth);
    
                        Log.d("Progress", "Enviado:" + index + " Total :" + lenth);
                    } while (index < lenth);
                    out.close();
                }
                response = "";
                Scanner inStream = new Scanner(conn.getInputStream());
                // Lines are joined without their line breaks.
                while (inStream.hasNextLine())
                    response += (inStream.nextLine());
            }}
     catch (UnsupportedEncodingException | MalformedURLException e) {

    } catch (IOException ex) {

    }finally {
            // conn is set only after the URL check passes, so it can still be null here.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
    protected void onProgressUpdate(Long... values) {
        if(listener!=null) {
            int i = 0;
            // values[0] is the amount sent so far and values[1] the total, in the order passed to
            // publishProgress.
            listener.onUpdate(values[i], values[i + 1]);
        }
    }
    @Override
    protected void onPostExecute(String data) {
        if(listener!=null) {
            // data is null when no request was made or it failed before reading began.
            listener.onFinish(data);
        }
    }
    
    @Override
    protected void onPreExecute() {
        if(listener!=null) {
            listener.onPreExecute();
        }
    }
}
