/*
 * Lazily builds one shared Retrofit instance for directions calls, with Gson decoding JSON bodies
 * and the base URL taken from the directions.url system property, or else a Google Maps directions
 * endpoint.
 */
package com.soltezo.finder.directions.api

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DirectionsClient {

    private var retrofit: Retrofit? = null

    fun getRetrofit(): Retrofit {
        // Built only on the first call and cached after that, so changing the property later has
        // no effect.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("directions.url", "https://maps.googleapis.com/maps/api/directions/"))
                    .addConverterFactory(GsonConverterFactory.create() as Converter.Factory)
                    .build()
        }

        return retrofit!!
    }

}
