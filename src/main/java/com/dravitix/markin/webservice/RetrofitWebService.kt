package com.dravitix.markin.webservice

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitWebService {

    /**
     * This must end with "/". Retrofit rejects other base URLs, and relative paths such as "login"
     * resolve under api/. The system property markin.baseUrl, read once, points it elsewhere (the
     * backend stand-in on this machine).
     */
    private val url = System.getProperty("markin.baseUrl", "https://backend.example/api/")

    private val _service: RetrofitService
    init {
        val logging = HttpLoggingInterceptor()
        // Request bodies carry passwords and tokens, so only request lines are logged
        logging.level = HttpLoggingInterceptor.Level.BASIC

        // Ten-minute write and read timeouts keep slow multipart uploads and slow responses from
        // failing early.
        val okHttpClient = OkHttpClient.Builder()
            .writeTimeout(10, TimeUnit.MINUTES)
            .readTimeout(10, TimeUnit.MINUTES)
            .addInterceptor(logging).build()

        _service = Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitService::class.java)
    }
    @JvmStatic
    fun getService(): RetrofitService {
        return _service
    }

}
