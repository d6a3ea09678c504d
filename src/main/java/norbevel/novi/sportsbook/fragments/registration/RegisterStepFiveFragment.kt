/*
 * Runs the fifth registration step, an optional form where the user picks a document type and
 * number, a favourite team, a welcome bonus scheme, contact offers and deposit limits, and then
 * submits. On each resume the fragment asks RegisterStepFiveViewModel for post-register data and
 * subscribes to three streams. Initial values build the spinners, radio buttons and section
 * visibility. Field state toggles the submit button and the bonus text. The submit result either
 * routes onward or shows errors. Choices go back to the view model through listeners and
 * callbacks, and the subscriptions are dropped again in onPause.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.RegisterFragmentStepFiveBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.enums.PostBonusAction
import norbevel.novi.sportsbook.models.registration.RegisterFieldsFifthStep
import norbevel.novi.sportsbook.models.registration.WelcomeBonus
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.adapters.FavouriteTeamAdapter
import norbevel.novi.sportsbook.ui.adapters.RegistrationDocumentTypeAdapter
import norbevel.novi.sportsbook.ui.adapters.binders.limits.RegistrationLimitsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.limits.RegistrationRadioBinder
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFiveViewModel
import norbevel.novi.sportsbook.ui.views.GeneralAlert
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.scrollToVisible
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.account.models.OptionsFavouriteTeam
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.registration.PostRegisterData
import novi.norbevel.library.account.models.registration.Schemes
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements both checked-change listener interfaces itself, so one instance serves the bonus
 * RadioGroup, the offer checkboxes and each generated bonus RadioButton; the two onCheckedChanged
 * overloads branch on the view id.
 */
class RegisterStepFiveFragment : BaseFragment<RegisterStepFiveViewModel>(),
    RadioGroup.OnCheckedChangeListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in initRecyclerView; render submits to it through a safe call, so a list arriving
     * while it is null is dropped.
     */
    private var adapterBinder: AdapterBinder? = null
    /**
     * Set in onCreateView; view access goes through safe calls on it.
     */
    private var binding: RegisterFragmentStepFiveBinding? = null
    private val analytics: NoviAnalytics by inject()


    /**
     * Shared with the host activity's scope and used here only for the footer image list.
     */
    private val viewModelRegister: RegisterViewModel by sharedViewModel()
    override val viewModel: RegisterStepFiveViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.register_fragment_step_five
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater.
        binding = RegisterFragmentStepFiveBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        initRecyclerView()
        initView()
        initListeners()
        // Fired each time initLayout runs, before any post-register data has loaded.
        analytics.fireEvent(EVENTS.POST_REGISTRATION_STARTED)
        // Nested scrolling is off so the limits list moves with the surrounding page rather than
        // scrolling on its own.
        binding?.regLimitRecycler?.isNestedScrollingEnabled = false
    }

    private fun initRecyclerView() {
        val adapterBinders =
            mutableMapOf<Class<out Any>, BaseItemViewBinder<Any, RecyclerView.ViewHolder>>()
        // Radio rows report the chosen frequency through limitFrequencyListener; limit rows get
        // whatever callback setSubmittedLimit returns.
        val limitsListenerAdapter = RegistrationRadioBinder(limitFrequencyListener)
        val limitsAdapter = RegistrationLimitsBinder(viewModel.setSubmittedLimit())
        // Binders are keyed by the model class each one declares; the unchecked casts let both fit
        // one map type.
        adapterBinders[limitsListenerAdapter.modelClass] =
            limitsListenerAdapter as BaseItemViewBinder<Any, RecyclerView.ViewHolder>
        adapterBinders[limitsAdapter.modelClass] =
            limitsAdapter as BaseItemViewBinder<Any, RecyclerView.ViewHolder>
        adapterBinder = AdapterBinder(adapterBinders)
        binding?.regLimitRecycler?.apply {
            layoutManager = LinearLayoutManager(this.context,
                RecyclerView.VERTICAL,
                false)
        }
        binding?.regLimitRecycler?.adapter = adapterBinder
    }

    /**
     * A property initialised with the instance, so it is already set when initRecyclerView reads
     * it, even though it appears later in the source.
     */
    private val limitFrequencyListener: ((LimitFrequency?) -> Unit) = {
        viewModel.setLimitFrequency(it)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which subscribes again and re-requests data each time the fragment
        // returns.
        viewModel.stopObservation(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-requested on every resume; the answer arrives through observePostRegisterDataFields
        // below, which rebuilds the spinners and bonus radios.
        viewModel.getPostRegisterData()
        viewModel.observeFields(this, Observer {
            handleStepsFields(it)
        })
        // Only results with a non-null isSuccessFull are handled; for those, the button animation
        // started by the click listener is reversed before branching.
        viewModel.observeErrorFields(this, Observer { response ->
            response.isSuccessFull?.let { isSuccessFull ->
                binding?.depositBtn?.startAnimationBack()
                if (isSuccessFull)
                    displayNextScreen()
                else {
                    // On failure, the generic message is shown as an alert (nothing if null) and
                    // the document-specific message appears under the document number field.
                    displayError(response.genericErrorMessage)
                    binding?.documentTypeNumber?.bindError(response.documentErrorMessage)
                }
            }
        })
        // Destructures the emission into the post-register response and the step's current field
        // values, which supply the previously chosen favourite team.
        viewModel.observePostRegisterDataFields(this, Observer { (response, initialValue) ->
            handleStepsInitValues(response, initialValue)
        })
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Loaded -> {
                // A result that is not a List becomes null through the safe cast, and that null is
                // submitted as is.
                val data = viewState.result as? List<Any>
                adapterBinder?.submitList(data)
                // Footer images come from the shared registration view model and are resubmitted
                // on every Loaded state.
                binding?.footerView?.submitData(viewModelRegister.footerImageList)
            }
            else -> {}
        }

    }


    /**
     * Only the welcome-bonus group is handled. It re-reads checkedRadioButtonId instead of using
     * checkedId, and the clearCheck in bindBonusRegister triggers this with -1, which is passed
     * on.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (group?.id) {
            R.id.radioGroupWelcomeBonus -> {
                val id = group.checkedRadioButtonId
                viewModel.postWelcomeBonus(id)
            }
        }
    }

    /**
     * Also registered on each generated bonus RadioButton in bindBonusRegister, so those events
     * reach this method as well.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (button?.id) {
            R.id.boxUserOffers -> {
                // Setting the three child boxes fires this listener again for each box whose state
                // actually changes, so the view model gets the email, SMS and call flags through
                // the branches below.
                if (isChecked) {
                    binding?.boxUserOffersLayout?.visibility = View.VISIBLE
                    binding?.emailOfferCheckBox?.isChecked = true
                    binding?.smsOfferCheckBox?.isChecked = true
                    binding?.callOfferCheckBox?.isChecked = true
                } else {
                    binding?.boxUserOffersLayout?.visibility = View.GONE
                    binding?.emailOfferCheckBox?.isChecked = false
                    binding?.smsOfferCheckBox?.isChecked = false
                    binding?.callOfferCheckBox?.isChecked = false
                }
            }
            R.id.emailOfferCheckBox -> viewModel.postOfferEmail(isChecked)
            R.id.smsOfferCheckBox -> viewModel.postOfferSms(isChecked)
            R.id.callOfferCheckBox -> viewModel.postOfferCall(isChecked)
        }
    }

    private fun initView() {
        // Starts disabled; handleStepsFields enables it once document type, document code and
        // favourite team are all completed.
        binding?.depositBtn?.isEnabled = false
        handleBtnTitle()
    }

    private fun displayError(message: String?) {
        message?.let {
            GeneralAlert(
                context,
                message,
                null,
                R.color.colorWhite,
                R.drawable.ic_registration_warning_ic
            ).show(requireView())
        }
    }

    private fun handleWelcomeBonusView(welcomeBonus: WelcomeBonus?) {
        // Any value other than NOBONUS, including null, keeps the preview enabled and fully
        // opaque; NOBONUS dims it to 20% opacity.
        if (welcomeBonus == WelcomeBonus.NOBONUS) {
            binding?.bonusPreviewTextView?.isEnabled = false
            binding?.bonusPreviewTextView?.alpha = 0.2f
        } else {
            binding?.bonusPreviewTextView?.isEnabled = true
            binding?.bonusPreviewTextView?.alpha = 1.0f
        }
    }

    private fun bindBonusRegister(bonusSchemes: List<Schemes>?) {
        // Cleared first because post-register data can be delivered again on a later resume;
        // without this, the scheme buttons would be appended a second time.
        binding?.radioGroupWelcomeBonus?.let {
            it.clearCheck()
            it.removeAllViews()
        }
        //Create radio button list
        bonusSchemes?.forEach { scheme ->
            val radioBtn =
                RadioButton(
                    ContextThemeWrapper(
                        context,
                        R.style.StyleCheckBoxRegistration
                    )
                )
            // The scheme id doubles as the view id, which is what postWelcomeBonus receives via
            // checkedRadioButtonId and what check() uses below.
            radioBtn.id = scheme.bonusSchemeId
            radioBtn.tag = scheme.sysname
            radioBtn.text = scheme.caption
            radioBtn.gravity = Gravity.CENTER
            context?.let { ctx ->
                radioBtn.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.colorBlack
                    )
                )
            }
            radioBtn.setOnCheckedChangeListener(this)
            // Width 0 with weight 1 shares the width evenly in a horizontal group; with three
            // schemes, each takes a third.
            val radGroupParam = RadioGroup.LayoutParams(
                0,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            radGroupParam.gravity = Gravity.CENTER
            radioBtn.layoutParams = radGroupParam
            binding?.radioGroupWelcomeBonus?.addView(radioBtn)
        }

        bonusSchemes?.let {
            // Preselects the first scheme whose sysname contains NOVI_SPORTSBOOK; if none matches,
            // nothing is checked, since clearCheck ran above.
            val sportsBookBonusScheme = bonusSchemes.find { scheme ->
                scheme.sysname.contains("NOVI_SPORTSBOOK")
            }
            sportsBookBonusScheme?.let {
                // check() fires onCheckedChanged, so the view model receives this default scheme
                // id without any user action.
                binding?.radioGroupWelcomeBonus?.check(sportsBookBonusScheme.bonusSchemeId)
            }
        }
    }

    private fun bindDocumentTypes(documentOptions: List<RegisterOptionModel>?) {
        // The adapter is null when there is no context or no options, which leaves the spinner
        // without items.
        val adapter = context?.let { ctx ->
            documentOptions?.let { options ->
                RegistrationDocumentTypeAdapter(
                    ctx,
                    options
                )
            }
        }
        binding?.spinnerInternal?.adapter = adapter
        // A Spinner also reports its initial selection, so the first document type is posted
        // without user action.
        binding?.spinnerInternal?.onItemSelectedListener =
            DocumentTypeAdapterListener(documentTypeSelectedCallback)
        // With exactly one option there is nothing to choose, so the dropdown arrow is hidden.
        if (documentOptions?.size == 1) {
            binding?.spinnerImage?.visibility = View.GONE
        }
    }

    private fun bindFavouriteTeamView(
        options: List<OptionsFavouriteTeam>?,
        favouriteTeam: String?
    ) {
        val adapter = context?.let { ctx ->
            options?.let { options ->
                FavouriteTeamAdapter(
                    ctx,
                    options
                )
            }
        }
        binding?.spinnerInternalFavouriteTeam?.adapter = adapter
        binding?.spinnerInternalFavouriteTeam?.onItemSelectedListener =
            FavouriteTeamAdapterListener(favouriteTeamSelectedCallback)

        // Looks up the saved team by caption. If the saved caption is at index 2, row 2 is
        // selected; a null team or no match (-1) leaves the spinner on its default row.
        val position = favouriteTeam?.let {
            options?.indexOfFirst { it.caption == favouriteTeam }
        }
        position?.let {
            if (position != -1)
                binding?.spinnerInternalFavouriteTeam?.setSelection(position)
        }
    }
    /**
     * Holds only the callback, so the listener keeps no direct reference to the fragment.
     */
    private class FavouriteTeamAdapterListener(
        private val favouriteTeamSelectedCallback: (OptionsFavouriteTeam) -> Unit
    ) : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Items are cast to OptionsFavouriteTeam, the type FavouriteTeamAdapter was built
            // with.
            val favouriteTeam = parent?.getItemAtPosition(position) as OptionsFavouriteTeam
            favouriteTeamSelectedCallback(favouriteTeam)
        }

    }

    private val favouriteTeamSelectedCallback: (OptionsFavouriteTeam) -> Unit = { favouriteTeam ->
        viewModel.postFavouriteTeamCompleted(favouriteTeam)
    }


    private class DocumentTypeAdapterListener(
        private val documentTypeSelectedCallback: ((RegisterOptionModel) -> Unit)
    ) :
        AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Items are cast to RegisterOptionModel, the type RegistrationDocumentTypeAdapter was
            // built with.
            val documentType = parent?.getItemAtPosition(position) as RegisterOptionModel
            documentTypeSelectedCallback(documentType)
        }
    }

    /**
     * Both the view model and the number field are updated on every selection, including the
     * spinner's initial one.
     */
    private val documentTypeSelectedCallback: ((RegisterOptionModel) -> Unit) = { documentType ->
        viewModel.postDocumentType(documentType)
        binding?.documentTypeNumber?.bindDocumentData(documentType)
    }

    private fun initListeners() {
        // Enabled from the start and tied to this fragment's lifecycle, so Back logs the user out
        // and closes the activity instead of the default back handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finish runs only from the logout completion callback, and only if the fragment
                // still has an activity then.
                userViewModel.logout {
                    this@RegisterStepFiveFragment.activity?.finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        binding?.radioGroupWelcomeBonus?.setOnCheckedChangeListener(this)
        binding?.documentTypeNumber?.bindListener(documentCodeCallback)
        binding?.depositBtn?.setBackgroundResource(R.drawable.selector_next_register)
        // Starts the loading animation; the result observer in onResume reverses it.
        binding?.depositBtn?.setSafeOnClickListener {
            binding?.depositBtn?.startAnimation()
            viewModel.postRegister()
        }
        binding?.footerView?.onChatBtnClick = {
            activity?.let {
                ActivityRouter.gotoChatForm(it)
            }
        }

        binding?.boxUserOffers?.setOnCheckedChangeListener(this)
        binding?.emailOfferCheckBox?.setOnCheckedChangeListener(this)
        binding?.smsOfferCheckBox?.setOnCheckedChangeListener(this)
        binding?.callOfferCheckBox?.setOnCheckedChangeListener(this)
    }

    /**
     * For an invalid code, flags a document error and scrolls the error text into view, offset by
     * its line height (0 when unavailable). For a valid code, posts docCode, which may still be
     * null.
     */
    private val documentCodeCallback: ((Boolean, String?) -> Unit) = { isValid, docCode ->
        if (!isValid) {
            viewModel.postDocumentError()
            binding?.documentTypeNumber?.let {
                val lin = it.binding?.errorTextView
                lin?.let {
                    lin.scrollToVisible(
                        binding?.documentTypeNumber?.lineHeightErrorTextView ?: 0
                    )
                }
            }
        } else
            viewModel.postDocumentCode(docCode)
    }

    /**
     * Runs on each post-register data delivery. Sections change only when their flag is non-null:
     * a null bonusSection or limitsSection leaves that layout's visibility unchanged, and
     * contactSettings can only show the offers box, never hide it.
     */
    private fun handleStepsInitValues(
        postRegisterData: PostRegisterData?,
        valueFields: RegisterFieldsFifthStep
    ) {
        bindFavouriteTeamView(
            postRegisterData?.favouriteTeam?.options,
            valueFields.favouriteTeam
        )
        binding?.documentTypeNumber?.bindData(
            postRegisterData?.documents,
            null,
            false,
            true
        )
        // Options come from the same documents object handed to the number field just above.
        bindDocumentTypes(postRegisterData?.documents?.options)
        if (postRegisterData?.contactSettings == true) {
            binding?.boxUserOffers?.visibility = View.VISIBLE
        }
        postRegisterData?.banner?.let { banner ->
            binding?.registerBannerView?.configureWith(banner)
        }
        postRegisterData?.bonusSection?.let { hasBonus ->
            if (hasBonus) {
                binding?.welcomeBonusLayout?.visibility = View.VISIBLE
                bindBonusRegister(postRegisterData.schemes)
            } else {
                binding?.welcomeBonusLayout?.visibility = View.GONE
            }
        }
        postRegisterData?.limitsSection?.let { has ->
            if (has)
                binding?.depositLimitLayout?.visibility = View.VISIBLE
            else
                binding?.depositLimitLayout?.visibility = View.GONE
        }
    }

    private fun handleStepsFields(valueFields: RegisterFieldsFifthStep) {
        handleWelcomeBonusView(
            valueFields.welcomeBonus
        )
        binding?.bonusPreviewTextView?.text = valueFields.textBonusScheme
        // All three flags must be true; for example, team and type chosen but an invalid code
        // keeps the button disabled.
        binding?.depositBtn?.isEnabled = valueFields.isDocumentTypeCompleted &&
                valueFields.isFavouriteTeamCompleted &&
                valueFields.isDocumentCodeCompleted
    }

    private fun handleBtnTitle() {
        // Chains the post-bonus action, the title lookup and setButtonTitle with curriedChain and
        // runs the result with Unit; the last stage receives a string resource id.
        viewModel.handlePostBonusAction()
            .curriedChain(viewModel.getButtonTitle())
            .curriedChain(setButtonTitle())(Unit)
    }

    private fun displayNextScreen() {
        // handleUserRegisterState() is called while this chain is built, so the
        // deposit-after-register flag is saved for every post-bonus action, not only DEPOSIT.
        viewModel.handlePostBonusAction()
            .curriedChain(handleUserRegisterState())
            .curriedChain(moveToNextScreen())(Unit)
    }

    private fun setButtonTitle(): (Int) -> Unit {
        return { titleId ->
            binding?.depositBtn?.btnText = getString(titleId)
        }
    }

    private fun moveToNextScreen(): (PostBonusAction) -> Unit {
        // Completion is logged before routing. VERIFICATION opens the account screen on the KYC
        // section and DEPOSIT opens the deposit URL in a web view; each then finishes this
        // activity. With no activity, only the event fires.
        return { postBonusState ->
            analytics.fireEvent(EVENTS.POST_REGISTRATION_COMPLETE)
            when (postBonusState) {
                PostBonusAction.FINISH -> {
                    activity?.finish()
                }
                PostBonusAction.VERIFICATION -> {
                    activity?.let { act ->
                        ActivityRouter.gotoAccount(act, UserMenuViewModel.MenuFragmentTypes.KYC)
                        act.finish()
                    }
                }
                PostBonusAction.DEPOSIT -> {
                    activity?.let { act ->
                        ActivityRouter.gotoWebViewScreen(
                            act,
                            userViewModel.depositUrl.baseUrl,
                            false,
                            false
                        )
                        act.finish()
                    }
                }
            }
        }
    }


    // Marks the deposit-after-register flag once, then passes the action through unchanged
    private fun handleUserRegisterState(): (PostBonusAction) -> PostBonusAction {
        // Runs each time the method is called, not when the returned function is applied.
        LocalStorage.tracking.saveDepositAfterRegister(true)
        return { it }
    }
}
