/*
 * Gson model grouping task items into six lists keyed by JSON names such as "corrective_action";
 * each list is nullable, so a missing key leaves it null rather than empty.
 */
package ru.prilatia.quality.mobile.core.data.network.data.tasks

import com.google.gson.annotations.SerializedName

data class MainTasksResponseV2(
    @SerializedName("signature")
    val signature: List<MainTasksResponse.Item>?,
    @SerializedName("record")
    val record: List<MainTasksResponse.Item>?,
    @SerializedName("today")
    val today: List<MainTasksResponse.Item>?,
    @SerializedName("timer")
    val timer: List<MainTasksResponse.Item>?,
    @SerializedName("corrective_action")
    val correctiveAction: List<MainTasksResponse.Item>?,
    @SerializedName("overdue")
    val overdue: List<MainTasksResponse.Item>?
)
