/*
 * Lets a user pick a live chat department and enter an email and name before opening chat. In
 * onResume the activity observes the Zendesk connection, and once it is CONNECTED it requests the
 * account. accountCallBack then fills the department spinner from the account's departments,
 * keeping only those whose ids appear in the remote config list. setupUI, run in onPostResume,
 * attaches the spinner listener created in onResume and wires the chat button, which validates the
 * fields and routes to chat. onPause cancels the observation, and onDestroy releases this screen's
 * job in FairJobScheduler.
 */
package norbevel.novi.sportsbook.activities.zendesk

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ActivityZendeskFormBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.utils.extensions.compactMap
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.velbetec.novilogger.managers.PrintLogger
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage
import zendesk.chat.Chat
import zendesk.chat.ConnectionProvider
import zendesk.chat.ConnectionStatus
import zendesk.chat.Department
import zendesk.chat.ObservationScope
import zendesk.chat.Observer

class ZendeskFormActivity : BaseZenDeskActivity(){

    /**
     * Inflated without synchronization on first access.
     */
    override val binding: ActivityZendeskFormBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityZendeskFormBinding.inflate(layoutInflater)
    }

    private var connectionProvider:  ConnectionProvider? = null
    private var connectionStatusObserver: Observer<ConnectionStatus>? = null
    private var connectionObservationScope: ObservationScope? = null
    private var selectedDepartment: Int? = null
    private var departmentSelectListener: AdapterView.OnItemSelectedListener? = null
    /**
     * Read once when the activity is constructed; later remote config changes do not reach this
     * screen.
     */
    private val remoteConfigChatDepartments = SportBookStorage.shared.chatDepartments?.departments ?: listOf() // from remote config
    private var departmentsArrayAdapter: ArrayAdapter<String>? = null
    private var departmentsListSelected: List<Department>? = null


    /**
     * Account callback triggered after ZenDesk account is loaded
     * in which we set the department selector
     */
    private val accountCallBack = ZenDeskAccountCallBack { account ->

        MainScope().launch {
            binding?.departmentsLoader?.visibility = View.GONE

            // Keeps only the account departments whose id string matches a remote config chatId,
            // in account order, so the names built below line up with it index for index.
            departmentsListSelected = account?.departments?.let { deps->
                  deps.filter { dep ->   remoteConfigChatDepartments.map { it.chatId }.contains(dep.id.toString()) }
              }

            var departmentListOfNames = account?.departments?.compactMap { department ->
                if (remoteConfigChatDepartments.map { it.chatId }.contains(department.id.toString()) && remoteConfigChatDepartments.isNotEmpty() ) {
                    // Whitespace is removed to form a string resource name, so "Sports Betting"
                    // looks up R.string.SportsBetting; if that lookup returns 0, the raw
                    // department name is used.
                    val noSpaceName =  Regex("\\s").replace(department.name, "")
                    val localizedDepartmentName = resources.getIdentifier(noSpaceName,"string",packageName)
                    if (localizedDepartmentName == 0)   department.name else resources.getString(localizedDepartmentName)
                } else null
            }?.toMutableList() ?: mutableListOf()
            // When no department matches the remote config, every department is shown and
            // departmentsListSelected is widened to match, so indices stay aligned.
            if (departmentListOfNames.isEmpty()) { departmentListOfNames.addAll(account?.departments?.map { it.name } ?: listOf()); departmentsListSelected = account?.departments }
            // Index 0 is the placeholder, so spinner position p maps to department index p - 1.
            // For example, with matched ids 12 and 40, position 2 selects the department with id
            // 40.
            departmentListOfNames.add(0, getString(R.string.department_paceholder))

            val adapter = ArrayAdapter(this@ZendeskFormActivity, android.R.layout.simple_spinner_item, departmentListOfNames)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.departmentSP?.adapter = adapter
            departmentsArrayAdapter = adapter

        }
    }



    override fun initLayout() {
        super.initLayout()
        Chat.init(application,"YOUR_ZENDESK_ACCOUNT_KEY")
        binding?.departmentsLoader?.visibility = View.VISIBLE
    }

    override fun onPostResume() {
        super.onPostResume()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        observeComponent()
    }

    override fun onPause() {
        super.onPause()
        removeComponent()
    }

    override fun onDestroy() {
        super.onDestroy()
        FairJobScheduler.shared.deleteInterruptJobAndStartNext(JobsSpecs.ZendeskFormActivity.pID)
    }

    /**
     * observe ZenDesk connection
     * state
     */
    private fun observeComponent() {
        val chatProviders = Chat.providers()
        connectionProvider = chatProviders?.connectionProvider()

        // CONNECTING and RECONNECTING are treated like CONNECTED for the connected() state, but
        // only CONNECTED triggers the account fetch, and it does so on each such event.
        connectionStatusObserver=  Observer<ConnectionStatus> { connectionStatus ->
                if (connectionStatus == ConnectionStatus.CONNECTING || connectionStatus == ConnectionStatus.CONNECTED || connectionStatus == ConnectionStatus.RECONNECTING) {
                    connected()
                }
                if (connectionStatus == ConnectionStatus.CONNECTED) chatProviders?.accountProvider()?.getAccount(accountCallBack)

                if (connectionStatus == ConnectionStatus.FAILED) {
                    disconnected()
                    PrintLogger.simpleLog("Live Chat", "Failed")
                }
        }
        // A fresh scope is made on each resume because removeComponent cancels the previous one in
        // onPause.
        connectionObservationScope = ObservationScope()
        connectionProvider?.observeConnectionStatus(connectionObservationScope!!, connectionStatusObserver!!)
        connectionProvider?.connect()

        // Created here in onResume so that setupUI, which runs later in onPostResume, has a
        // listener to attach.
        departmentSelectListener = object : AdapterView.OnItemSelectedListener {
            // The placeholder at position 0 clears the selection.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) { selectedDepartment = if (position == 0) null else position - 1 }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }

    private fun removeComponent(){
        connectionObservationScope?.cancel()
        departmentSelectListener = null
    }

    private fun setupUI(){

        binding?.departmentSP?.onItemSelectedListener = departmentSelectListener
        val uSession = NoviAccountStorage.shared.userSession
        binding?.chatBtn?.setSafeOnClickListener {

            if (!validFields())return@setSafeOnClickListener
            if (selectedDepartment == null)return@setSafeOnClickListener
            // getOrNull returns null for an index past the list; in that case an empty department
            // name is passed to chat.
            val departmentSelected = departmentsListSelected?.getOrNull(selectedDepartment!!)

            var email = binding?.emailField?.text.toString()
            var userName = binding?.userNameField?.text.toString()
            // Users who are not authenticated get a "Visitor-" prefix on both the email and the
            // name.
            if (uSession?.isAuthenticated != true){email = "Visitor-$email";userName = "Visitor-$userName"}

            // Opens the chat screen with request code 2010.
            ActivityRouter.gotoChat(email,userName,departmentSelected?.name ?: "",this,2010)

        }
        binding?.spinnerSelector?.setOnClickListener { binding?.departmentSP?.performClick() }
        // The steps below run only for an authenticated session: the email and name fields are
        // prefilled and locked.
        if (uSession?.isAuthenticated != true)return
        binding?.emailField?.setText(uSession.userEmail)
        binding?.emailField?.isEnabled = false
        binding?.userNameField?.setText(uSession.userName)
        binding?.userNameField?.isEnabled = false
        // Syncs selectedDepartment with the spinner's current position, using the same p - 1
        // mapping and with 0 or -1 giving null.
        selectedDepartment = binding?.departmentSP?.selectedItemPosition?.let { if (it <= 0) null else it - 1 }
        binding?.zenDeskToolbar?.closeBtn?.setOnClickListener {
            finish()
        }
    }

    /**
     * All three checks are evaluated before the result is combined, so every error border and
     * message is updated in one pass. Each field counts as valid when non-empty, and the
     * department when a non-placeholder item is selected.
     */
    private fun validFields():Boolean{
        //validate email field
        val emailValid =  binding?.emailField?.text?.isNotEmpty() == true
        binding?.emailError?.background =  if (emailValid) null else ContextCompat.getDrawable(this, R.drawable.shape_rounded_empty_corner_red)
        binding?.emailErrorTV?.visibility = if (emailValid) View.GONE else View.VISIBLE

        //validate user name field
        val userNameValid = binding?.userNameField?.text?.isNotEmpty() == true
        binding?.userNameError?.background =  if (userNameValid) null else ContextCompat.getDrawable(this, R.drawable.shape_rounded_empty_corner_red)
        binding?.userNameErrorTV?.visibility = if (userNameValid) View.GONE else View.VISIBLE

        val departmentValid = selectedDepartment != null
        binding?.departmentError?.background =  if (departmentValid) null else ContextCompat.getDrawable(this, R.drawable.shape_rounded_empty_corner_red)
        binding?.departmentErrorTV?.visibility = if (departmentValid) View.GONE else View.VISIBLE

        return  emailValid && userNameValid && departmentValid
    }

}
