/*
 * Forwards payment lookups to a single PaymentMadeRepository held for the ViewModel's lifetime,
 * passing each map through and returning the repository's LiveData directly.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.PaymentMadeRepository
import com.app.riciclario.RetrofitResModel.InvoicesPaymentsResponse
import com.app.riciclario.RetrofitResModel.PaymentMadeResponse

class PaymentMadeViewModel:ViewModel() {
    private val paymentMadeRepository = PaymentMadeRepository()

    fun getPaymentMade(json:MutableMap<String,String>):MutableLiveData<PaymentMadeResponse?>{
        return paymentMadeRepository.getPaymentMade(json)
    }

    fun getPayments(json:MutableMap<String,String>):MutableLiveData<InvoicesPaymentsResponse?>{
        return paymentMadeRepository.getPayments(json)
    }

    /**
     * getPdfUrl shares the PaymentMadeResponse type with getPaymentMade, and both let observers
     * receive null.
     */
    fun getPdfUrl(json:MutableMap<String,String>):MutableLiveData<PaymentMadeResponse?>{
        return paymentMadeRepository.getPdfUrl(json)
    }
}
