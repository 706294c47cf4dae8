package ru.rt.video.app.networkdata.data.auth

import com.google.gson.annotations.SerializedName

/**
 * Тип логина у пользователя
 */
enum class LoginType {
    /**
     * логин является номером активации
     */
    @SerializedName("activation_number")
    ACTIVATION_NUMBER,

    /**
     * на вход подается адрес электронной почты
     */
    @SerializedName("email")
    EMAIL,

    /**
     * логин является номером телефона
     */
    @SerializedName("phone")
    PHONE,

    /**
     * тип логина не определен
     */
    @SerializedName("none")
    INVALID;

    /**
     * Lowercased name matches the serialized value except INVALID, which serializes as none but
     * prints invalid.
     */
    override fun toString(): String = super.toString().toLowerCase()
}
