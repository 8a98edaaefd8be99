/*
 * Checks that the Retrofit services Methods and MethodsNews each aim getAllData at the base URL
 * itself, without contacting any server.
 */
package mimero.gb.whatsapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class MethodsTest {
    @Test
    public void getAllDataRequestsTheBaseUrlIntoItsModel() {
        String base = "http://localhost:8080/settings/";
        // Retrofit needs a converter for each response type. This factory gives a do-nothing
        // converter for the two model types and returns null for any other type, so the services
        // build only if getAllData answers with one of those models.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(base).addConverterFactory(new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(java.lang.reflect.Type type,
                    java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
                return type == UserModel.class || type == UserModelNews.class ? body -> null : null;
            }
        }).build();
        // Call.request() builds the HTTP request without sending it, so nothing needs to listen on
        // localhost:8080.
        assertEquals(base, retrofit.create(Methods.class).getAllData().request().url().toString());
        assertEquals(base, retrofit.create(MethodsNews.class).getAllData().request().url().toString());
    }
}
