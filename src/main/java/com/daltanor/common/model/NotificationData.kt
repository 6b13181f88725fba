/*
 * One GATT notification: the characteristic that sent it and the bytes it carried.
 */
package com.daltanor.common.model

import java.util.UUID

data class NotificationData(val uuid: UUID, val data: ByteArray)
