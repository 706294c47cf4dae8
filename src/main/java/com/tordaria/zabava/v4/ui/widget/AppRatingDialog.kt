package com.tordaria.zabava.v4.ui.widget

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.DialogFragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.app_rating_dialog.*
import ru.rt.video.app.domain.api.raiting.AppRatingEvent
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.ext.content.openApplicationPageOnGooglePlay
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.ext.view.makeVisible

class AppRatingDialog : DialogFragment() {

    @Inject
    lateinit var ratingService: RatingService

    /**
     * Callbacks posted here are removed in onDestroyView.
     */
    private val handler = Handler()

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the dialog window exists, so the fixed dimen size is applied
        // each time the dialog is shown.
        dialog?.window?.setLayout(
                resources.getDimensionPixelSize(R.dimen.app_rating_dialog_width),
                resources.getDimensionPixelSize(R.dimen.app_rating_dialog_height)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set, so it is done here before the
        // inflated view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.app_rating_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rateAppStars.setOnClickListener {
            ratingService.accept(AppRatingEvent.RateAppSuccess)
            requireContext().openApplicationPageOnGooglePlay(getString(R.string.problem_to_open_google_play))
            dismiss()
        }
        rateAppCancel.setOnClickListener {
            ratingService.accept(AppRatingEvent.RateAppCanceled)
            dismiss()
        }
        // Posted on the view, so the reveal runs once the dialog window has attached and laid it
        // out; run before that, the animator throws on the detached view, and the container's width
        // and height could still be 0, giving a zero centre and radius.
        view.post { startRevealAnimation() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches do not close the dialog, so only the two buttons dismiss
        // it, and each reports an event first.
        isCancelable = false
        (activity as BaseActivity).getActivityComponent().injectAppRatingDialog(this)
    }

    override fun onDestroyView() {
        // The reveal is posted on the view, so it runs only once the view is attached; this drops
        // anything left on the handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun showGooglePlayError() {
        showToast(requireContext(), getString(R.string.problem_to_open_google_play))
        dismiss()
    }

    companion object {

        private val interpolator = AccelerateDecelerateInterpolator()
    }

    private fun startRevealAnimation() {
        // createCircularReveal needs API 21; older versions just show the container.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val cx = rateAppContainer.width / 2
            val cy = rateAppContainer.height / 2

            // The larger side always covers the view from its centre: 400x300 gives centre
            // (200,150), half-diagonal 250, radius 400.
            val finalRadius = Math.max(rateAppContainer.width, rateAppContainer.height).toFloat()

            // create the animator for this view (the start radius is zero)
            val anim = ViewAnimationUtils.createCircularReveal(rateAppContainer, cx, cy, 0f, finalRadius)
            anim.duration = 500
            anim.interpolator = interpolator
            // make the view visible and start the animation
            rateAppContainer.makeVisible()
            anim.start()
        } else {
            rateAppContainer.makeVisible()
        }
    }
}
