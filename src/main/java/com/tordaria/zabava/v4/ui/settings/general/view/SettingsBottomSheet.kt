/*
 * Shows a bottom sheet with a change row and a delete row for a phone, email or password setting,
 * and reports the tapped row as a SettingType to the target fragment. newInstance stores the sheet
 * type and the two visibility flags as arguments, and lazy properties read them back. The fragment
 * must therefore be created through newInstance, or the non-null asserts throw. onViewCreated
 * picks the SettingType pair, texts and icon for the type, wires both rows to the listener, and
 * then hides any row whose flag is false. onStart fixes the width to a dimension.
 */
package com.tordaria.zabava.v4.ui.settings.general.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.widget.VectorCompatTextView
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.networkdata.data.SettingType
import java.io.Serializable

class SettingsBottomSheet : BottomSheetDialogFragment() {

    /**
     * It is read back from the arguments with getSerializable, so it must be Serializable.
     */
    enum class BottomSheetType : Serializable {
        PHONE,
        EMAIL,
        PASSWORD
    }

    interface BottomSheetListener {
        /**
         * Receives updateOption or deleteOption as chosen for the sheet type, e.g. CHANGE_EMAIL or
         * DELETE_EMAIL for EMAIL, and CHANGE_PASSWORD or RESET_PASSWORD for PASSWORD.
         */
        fun onOptionSelected(option: SettingType)
    }

    /**
     * These are lazy, so the arguments are first read in onViewCreated. The !! throws if the
     * fragment was built without arguments.
     */
    private val bottomSheetType: BottomSheetType by lazy { arguments!!.getSerializable(EVENT_TYPE) as BottomSheetType }
    private val showUpdateOption: Boolean by lazy { arguments!!.getBoolean(UPDATE_OPTION) }
    private val showDeleteOption: Boolean by lazy { arguments!!.getBoolean(DELETE_OPTION) }

    /**
     * Null when there is no target fragment or it doesn't implement BottomSheetListener; taps then
     * only dismiss the sheet.
     */
    private var listener: BottomSheetListener? = null

    /**
     * Both are assigned in every branch of the when in onViewCreated, before the click listeners
     * that read them are attached.
     */
    private lateinit var updateOption: SettingType
    private lateinit var deleteOption: SettingType

    override fun onStart() {
        super.onStart()
        // Sets the window width to a fixed dimension and wraps the height. This runs in onStart,
        // after the dialog has been created.
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.tablet_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.change_setting_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener comes from the target fragment set by the caller, checked with a safe cast,
        // so a wrong type gives null instead of a crash.
        listener = targetFragment as? BottomSheetListener

        // The when covers all three types, so both lateinit options are always set. Only the
        // change row gets an icon here; the delete row gets none.
        when (bottomSheetType) {
            BottomSheetType.PHONE -> {
                updateOption = SettingType.CHANGE_PHONE
                deleteOption = SettingType.DELETE_PHONE

                val changePhoneIcon = VectorDrawableCompat.create(resources,
                        R.drawable.change_settings_change_phone, requireContext().theme)
                view.findViewById<VectorCompatTextView>(R.id.bottomSheetChangeOption)!!
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(changePhoneIcon, null, null, null)

                view.findViewById<VectorCompatTextView>(R.id.bottomSheetChangeOption)!!.text =
                        getString(R.string.setting_bottom_sheet_change_phone)
                view.findViewById<VectorCompatTextView>(R.id.bottomSheetDeleteOption)!!.text =
                        getString(R.string.setting_bottom_sheet_delete_phone)
            }
            BottomSheetType.EMAIL -> {
                updateOption = SettingType.CHANGE_EMAIL
                deleteOption = SettingType.DELETE_EMAIL

                val changeEmailIcon = VectorDrawableCompat.create(resources,
                        R.drawable.change_settings_change_email, requireContext().theme)
                view.findViewById<VectorCompatTextView>(R.id.bottomSheetChangeOption)!!
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(changeEmailIcon, null, null, null)

                view.findViewById<VectorCompatTextView>(R.id.bottomSheetChangeOption)!!.text =
                        getString(R.string.setting_bottom_sheet_change_email)
                view.findViewById<VectorCompatTextView>(R.id.bottomSheetDeleteOption)!!.text =
                        getString(R.string.setting_bottom_sheet_delete_email)
            }
            // For PASSWORD the second row is a reset rather than a delete: it sends RESET_PASSWORD
            // and shows the login_reset_password string.
            BottomSheetType.PASSWORD -> {
                updateOption = SettingType.CHANGE_PASSWORD
                deleteOption = SettingType.RESET_PASSWORD

                val passwordIcon = VectorDrawableCompat.create(resources,
                        R.drawable.settings_password, requireContext().theme)
                view.findViewById<VectorCompatTextView>(R.id.bottomSheetChangeOption)!!
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(passwordIcon, null, null, null)

                view.findViewById<VectorCompatTextView>(R.id.bottomSheetChangeOption)!!.text =
                        getString(R.string.setting_bottom_sheet_change_password)
                view.findViewById<VectorCompatTextView>(R.id.bottomSheetDeleteOption)!!.text =
                        getString(R.string.login_reset_password)
            }
        }

        // Each row reports first and dismisses afterwards, so the listener runs while the sheet is
        // still shown.
        view.findViewById<VectorCompatTextView>(R.id.bottomSheetChangeOption)!!.setOnClickListener {
            listener?.onOptionSelected(updateOption)
            dismiss()
        }

        view.findViewById<VectorCompatTextView>(R.id.bottomSheetDeleteOption)!!.setOnClickListener {
            listener?.onOptionSelected(deleteOption)
            dismiss()
        }

        // Visibility is set last and separately for each row. If both flags are false, the sheet
        // shows no rows.
        view.findViewById<VectorCompatTextView>(R.id.bottomSheetChangeOption)!!
                .visibility = if (showUpdateOption) View.VISIBLE else View.GONE
        view.findViewById<VectorCompatTextView>(R.id.bottomSheetDeleteOption)!!
                .visibility = if (showDeleteOption) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val EVENT_TYPE = "type"
        private val UPDATE_OPTION = "update"
        private val DELETE_OPTION = "delete"

        /**
         * Each flag controls one row. For example, newInstance(PHONE, true, false) shows only the
         * change row, which reports CHANGE_PHONE.
         */
        fun newInstance(bottomSheetType: BottomSheetType,
                        updateOption: Boolean,
                        deleteOption: Boolean): SettingsBottomSheet {
            return SettingsBottomSheet().withArguments(
                    EVENT_TYPE to bottomSheetType,
                    UPDATE_OPTION to updateOption,
                    DELETE_OPTION to deleteOption)
        }
    }
}
