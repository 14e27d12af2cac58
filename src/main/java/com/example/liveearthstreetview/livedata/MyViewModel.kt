/*
 * Holds five price strings as LiveData: callers push each price through its post method, and
 * observers read the matching read-only property.
 */
package com.example.liveearthstreetview.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyViewModel : ViewModel() {

    /**
     * Each backing MutableLiveData starts with no value, so its observers receive nothing until
     * the matching post method has run.
     */
    private val _inAppMainPrice = MutableLiveData<String>()
    private val _subsChristmasOriginalPrice = MutableLiveData<String>()
    private val _subsChristmasOffPrice = MutableLiveData<String>()
    private val _subsNewYearOffPrice = MutableLiveData<String>()
    private val _subsNewYearOriginalPrice = MutableLiveData<String>()

    /**
     * Each public property exposes its backing field typed as read-only LiveData, so only this
     * class can change the value.
     */
    val inAppMainPrice: LiveData<String>
        get() = _inAppMainPrice
    val subsChristmasOriginalPrice: LiveData<String>
        get() = _subsChristmasOriginalPrice
    val subsChristmasOffPrice:LiveData<String>
        get() = _subsChristmasOffPrice
    val subsNewYearOffPrice:LiveData<String>
        get() = _subsNewYearOffPrice
    val subsNewYearOriginalPrice:LiveData<String>
        get() = _subsNewYearOriginalPrice

    /**
     * postValue hands the value to the main thread, so it may be called from any thread; if
     * several posts arrive before delivery, only the last is seen.
     */
    fun postInAppMainPrice(value: String) {
        _inAppMainPrice.postValue(value)
    }

    fun postSubsChristmasOriginalValue(value: String) {
        _subsChristmasOriginalPrice.postValue(value)
    }
    fun postSubsChristmasOffValue(value: String) {
        _subsChristmasOffPrice.postValue(value)
    }
    fun postSubsNewYearOriginalValue(value: String) {
        _subsNewYearOriginalPrice.postValue(value)
    }
    fun postSubsNewYearOffValue(value: String) {
        _subsNewYearOffPrice.postValue(value)
    }
}
