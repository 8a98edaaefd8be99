/*
 * Retrofit service with one GET on the base URL itself, parsed into UserModel.
 */
package mimero.gb.whatsapp;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Methods {
    
    @GET(".")
    Call<UserModel> getAllData();
    
}
