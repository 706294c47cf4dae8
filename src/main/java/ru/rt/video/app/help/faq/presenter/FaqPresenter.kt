/*
 * Builds the FAQ list when the first view attaches and pushes it to the view. selectedIds holds
 * the numbers of opened questions: FaqFragment adds and removes them on taps, and any number
 * already present marks its question open when the list is built.
 */
package ru.rt.video.app.help.faq.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.feature_help.R
import io.reactivex.Observable
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.help.faq.view.FaqQuestion
import ru.rt.video.app.help.faq.view.IFaqView
import ru.rt.video.app.utils.IResourceResolver

@InjectViewState
class FaqPresenter(
    private val resolver: IResourceResolver,
    private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<IFaqView>() {

    var selectedIds: ArrayList<Int> = arrayListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val questionTexts = resolver.getStringArray(R.array.faq_questions)!!
        val answers = resolver.getStringArray(R.array.faq_answers)!!
        // Pairs the two arrays by position, so the third question gets number 2. answers[index]
        // throws if there are fewer answers than questions.
        val questions =
            questionTexts.mapIndexed { index, question ->
                FaqQuestion(
                    index,
                    question,
                    answers[index]
                )
            }.onEach { question ->
                if (selectedIds.contains(question.questionNumber)) {
                    question.isOpen = true
                }
            }
        // The list is built before subscribing, so array lookup errors escape this method rather
        // than reaching the toast handler.
        val subscription = Observable.just(questions)
            .subscribe(
                { data -> viewState.showQuestions(data) },
                { e -> viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(e)) }
            )
        unsubscribeOnDestroy(subscription)
    }
}
