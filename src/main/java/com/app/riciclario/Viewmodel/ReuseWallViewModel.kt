/*
 * Forwards reuse wall requests as string maps to a single ReuseWallRepository and returns its
 * LiveData. Every method applies !! to the repository's result, so a null from the repository
 * throws NullPointerException here rather than reaching the caller. The LiveData value types are
 * nullable, so observers must still handle null replies.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.ReuseWallRepository
import com.app.riciclario.RetrofitResModel.AddNoticeResponse
import com.app.riciclario.RetrofitResModel.BulkyResponse
import com.app.riciclario.RetrofitResModel.CategoriesResponse
import com.app.riciclario.RetrofitResModel.MyNoticesResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.RetrofitResModel.SuggestResponse
import com.app.riciclario.RetrofitResModel.WallsItemResponse

class ReuseWallViewModel : ViewModel(){
    private val reuseWallRepository= ReuseWallRepository()

    /**
     * categories and select both read back through CategoriesResponse, so one observer type serves
     * both.
     */
    fun categories(json:MutableMap<String,String>):MutableLiveData<CategoriesResponse?>{
        return reuseWallRepository.categories(json)!!
    }

    fun select(json:MutableMap<String,String>):MutableLiveData<CategoriesResponse?>{
        return reuseWallRepository.select(json)!!
    }

    fun getWallsItem(json:MutableMap<String,String>):MutableLiveData<WallsItemResponse?>{
        return reuseWallRepository.getWallsItem(json)!!
    }

    fun bookItem(json:MutableMap<String,String>):MutableLiveData<SuccessResponse?>{
        return reuseWallRepository.bookItem(json)!!
    }

    fun setNotics(json:MutableMap<String,String>):MutableLiveData<AddNoticeResponse?>{
        return reuseWallRepository.setNotics(json)!!
    }

    /**
     * suggestApi forwards to the repository's suggest_Api.
     */
    fun suggestApi(json:MutableMap<String,String>):MutableLiveData<SuggestResponse?>{
        return reuseWallRepository.suggest_Api(json)!!
    }

    fun getMyNotices(json:MutableMap<String,String>):MutableLiveData<MyNoticesResponse?>{
        return reuseWallRepository.getMyNotices(json)!!
    }

    /**
     * setBulky and setCash both return BulkyResponse LiveData, so their replies are read the same
     * way.
     */
    fun setBulky(json:MutableMap<String,String>):MutableLiveData<BulkyResponse?>{
        return reuseWallRepository.setBulky(json)!!
    }
    fun setCash(json:MutableMap<String,String>):MutableLiveData<BulkyResponse?>{
        return reuseWallRepository.setCash(json)!!
    }
}
