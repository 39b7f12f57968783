/*
 * Shares the picked city across the app through one LiveData instance that observers subscribe to;
 * set it with setValue on the main thread or postValue from others.
 */
package cn.com.elrotor.mobile.common.livedata

import androidx.lifecycle.MutableLiveData

/** A city the user can pick for the city columns. */
class City(private val cityName: String?) {
    fun getCityName(): String? = cityName
}

/** The city currently picked for the city columns; none until the user picks one. */
class ChangeCityColumnLiveData private constructor() : MutableLiveData<City>() {
    fun getCurrentCity(): City? = value

    companion object {
        /**
         * Created once with the class, so every getInstance call returns the same object.
         */
        private val instance = ChangeCityColumnLiveData()

        @JvmStatic
        fun getInstance(): ChangeCityColumnLiveData = instance
    }
}
