/*
 * Retrofit endpoint that sends a GET to json under the base URL, with each map entry sent as a
 * query parameter.
 */
package com.soltezo.finder.geocode2

import com.soltezo.finder.geocode.model.GeocodeResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GeocodeService {
    @GET("json")
    fun geocode(@QueryMap optionMap: HashMap<String, String>):Call<GeocodeResponse>
}
