package com.app.riciclario.Activity

import com.app.riciclario.RetrofitResModel.rowsStatistics

internal object MyFiscalPositionActivityOnCreateClosure4 : (rowsStatistics) -> Unit {
    override fun invoke(dashBoardGridModel: rowsStatistics) {

    }

}
