/*
 * Retrofit service with one GET on the base URL itself, parsed into UserModelNews.
 */
package mimero.gb.whatsapp;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MethodsNews {
    
    
    @GET(".")
    Call<UserModelNews> getAllData();
    
}
