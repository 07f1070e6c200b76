/*
 * Creates the Retrofit instance on the first getRetrofit call and reuses it afterwards. The base
 * URL comes from the geocode.url system property, defaulting to the Geocoding API, and Gson parses
 * the replies.
 */
package com.soltezo.finder.geocode2

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GeocodeClient {


    private var retrofit: Retrofit? = null


    fun getRetrofit(): Retrofit {

            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(System.getProperty("geocode.url", "https://maps.googleapis.com/maps/api/geocode/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }
            return retrofit!!
        }
}
