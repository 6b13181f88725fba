package com.daltanor.controller.annabelle.presentation.model.device

/**
 * For connect master/slave device
 */
data class SidedDevice(
    var id:Long = 0,
    var master:Int = 0,
    var connectMode:Int = 0,
    var leftAddress:String = "",
    var leftBatteryLevel:Int = 0,
    var leftChargingStatus:Int = 0,
    var leftFwVersion:String = "",
    var rightAddress:String = "",
    var rightBatteryLevel:Int = 0,
    var rightChargingStatus:Int = 0,
    var rightFwVersion:String = "",
    var deviceMode:Int = 0
)
