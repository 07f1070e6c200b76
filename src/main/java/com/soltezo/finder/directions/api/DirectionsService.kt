/*
 * Retrofit interface that issues a GET to json under the directions base URL, sending each map
 * entry as a query parameter.
 */
package com.soltezo.finder.directions.api

import com.soltezo.finder.directions.model.DirectionsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface DirectionsService {

    @GET("json")
    fun fetchDirections(@QueryMap params: HashMap<String, String>): Call<DirectionsResponse>
}
