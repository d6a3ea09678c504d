/*
 * Shows network and performance pages in a ViewPager kept in step with a TabLayout, draws the
 * selected data on one shared line graph, and runs a slide-down settings panel whose switches,
 * spinners and buttons forward choices to view models. onCreate runs its setup in a fixed order:
 * the view models are assigned first because the observers and listeners read those lateinit
 * fields. Both observers write to the same lineGraph, and each one clears the graph before adding
 * its points, so the latest emission replaces the earlier data. A tab selection moves the pager
 * and recolors the graph and tabs, and a page swipe selects the matching tab. settingsAreOpen
 * records the panel state that toggleSettings flips.
 */
package com.velbetec.novilogger.activities

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velbetec.novilogger.R
import com.velbetec.novilogger.adapters.MainPagerAdapter
import com.velbetec.novilogger.extensions.blur
import com.velbetec.novilogger.extensions.collapse
import com.velbetec.novilogger.extensions.expand
import com.velbetec.novilogger.extensions.setCompatTextColor
import com.velbetec.novilogger.extensions.setDrawableTintColor
import com.velbetec.novilogger.extensions.spin
import com.velbetec.novilogger.extensions.unblur
import com.velbetec.novilogger.fragments.NetworkFragment
import com.velbetec.novilogger.fragments.PerformanceFragment
import com.velbetec.novilogger.ui.viewModel.MainViewModel
import com.velbetec.novilogger.ui.viewModel.NetworkStatus
import com.velbetec.novilogger.ui.viewModel.NetworkViewModel
import com.velbetec.novilogger.ui.viewModel.PerformanceViewModel
import com.velbetec.novilogger.ui.views.DataPoint
import com.velbetec.novilogger.ui.views.LineGraphChart

class MainLoggerActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

  /**
   * Assigned in initializeViewModels; any read before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var networkViewModel: NetworkViewModel
  private lateinit var performanceViewModel: PerformanceViewModel
  /**
   * Fetched on first use, such as the first switch toggle or time-range change.
   */
  private val viewModel: MainViewModel by lazy { ViewModelProviders.of(this).get(MainViewModel::class.java) }

  /**
   * Starts false to match the panel being moved off-screen in initializeUi; toggleSettings flips
   * it after each animation.
   */
  private var settingsAreOpen = false
  /**
   * Starts at 0, so a selection callback for position 0 is not forwarded to cacheLimitSelected.
   */
  private var timeRangeSelectionIndex = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main_logger)

    initializeViewModels()
    initializeUi()
    observeStreams()
    initializeListeners()
  }

  override fun onDestroy() {
    // Unregisters the listener that initializeListeners added, before the activity is torn down.
    findViewById<TabLayout>(R.id.tabs).removeOnTabSelectedListener(this)
    super.onDestroy()
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {}

  override fun onTabReselected(tab: TabLayout.Tab?) {}

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

  override fun onPageScrollStateChanged(state: Int) {}

  /**
   * Position 0 is the network page, matching the fragment order given to the adapter; every other
   * position gets the performance colors.
   */
  override fun onTabSelected(item: TabLayout.Tab?) {
    item?.let {
      findViewById<ViewPager>(R.id.viewPager).setCurrentItem(it.position, true)

      if (it.position == 0) {
        setupNetworkColors()
      } else {
        setupPerformanceColors()
      }
    }
  }

  /**
   * Selecting the tab runs onTabSelected, so a swipe also moves the recolor along with the tab
   * highlight.
   */
  override fun onPageSelected(position: Int) {
    findViewById<TabLayout>(R.id.tabs).getTabAt(position)?.select()
  }

  private fun initializeViewModels() {
    networkViewModel = ViewModelProviders.of(this).get(NetworkViewModel::class.java)
    performanceViewModel = ViewModelProviders.of(this).get(PerformanceViewModel::class.java)
  }

  private fun initializeUi() {
    findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(this)
    // Fragment order fixes the tab positions: 0 is network and 1 is performance.
    findViewById<ViewPager>(R.id.viewPager).adapter = MainPagerAdapter(supportFragmentManager, listOf(NetworkFragment.newInstance(), PerformanceFragment.newInstance()))

    // Move the settings panel above its own height once it has been laid out
    Handler().postDelayed({
      // A negative height places the panel just above its own top edge; for example, a 300 px
      // panel gets translationY -300.
      findViewById<LinearLayout>(R.id.cntSettings).apply {
        translationY = -1f * height
      }
    }, 100)
  }

  private fun observeStreams() {
    networkViewModel.observe(this) {
      it?.let {
        // A null entry or null duration becomes 0f; an entry with duration 250 becomes
        // DataPoint(250f).
        val data = it.map { DataPoint(it?.duration?.toFloat() ?: 0f) }
        // Clearing first makes each emission replace the plotted curve instead of extending it.
        findViewById<LineGraphChart>(R.id.lineGraph).resetDataPoints()
        findViewById<LineGraphChart>(R.id.lineGraph).addDataPoints(data)
      }
    }

    performanceViewModel.observe(this) {
      it?.let {
        // cpuUsage is read without a null check, so a null list element would throw here.
        val data = it.map { DataPoint(it.cpuUsage.toFloat()) }
        findViewById<LineGraphChart>(R.id.lineGraph).resetDataPoints()
        findViewById<LineGraphChart>(R.id.lineGraph).addDataPoints(data)
      }
    }
  }

  private fun initializeListeners() {
    findViewById<EditText>(R.id.searchEditText).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // The whole current text is sent on every edit; a null Editable becomes the string "null"
        // through Kotlin's nullable toString.
        networkViewModel.search(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(this)

    findViewById<ImageView>(R.id.imgBack).setOnClickListener {
      finish()
    }

    // The settings icon and the blur overlay both call toggleSettings, so either one opens or
    // closes the panel.
    findViewById<ImageView>(R.id.imgSettings).setOnClickListener {
      toggleSettings()
    }

    findViewById<ImageView>(R.id.blurView).setOnClickListener {
      toggleSettings()
    }

    findViewById<Spinner>(R.id.spinnerTime).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {}

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only a position that differs from the last forwarded one reaches the view model, so
        // repeated selections of the same entry are not forwarded again.
        if (timeRangeSelectionIndex != position) {
          timeRangeSelectionIndex = position
          viewModel.cacheLimitSelected(position)
        }
      }
    }

    findViewById<Spinner>(R.id.spinnerFilterNetworkCodes).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {}

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Positions for which findCodePerPosition returns null are ignored, and no filter is sent.
        NetworkStatus.findCodePerPosition(position)?.let {
          networkViewModel.networkCodeSelected(it)
        }
      }
    }

    findViewById<Switch>(R.id.switchLogcat).setOnCheckedChangeListener { _, isChecked ->
      viewModel.toggleLogcat(isChecked)
    }

    findViewById<Switch>(R.id.switchDatabase).setOnCheckedChangeListener { _, isChecked ->
      viewModel.toggleDatabase(isChecked)
    }

    findViewById<Switch>(R.id.switchAuto).setOnCheckedChangeListener { _, isChecked ->
      viewModel.toggleAutoSend(isChecked)
    }

    findViewById<Button>(R.id.cleardbButton).setOnClickListener {
      showDBClearAlert()
    }

    findViewById<Button>(R.id.exportdbButton).setOnClickListener {
      // When permission is missing, this tap only starts the permission request; the export runs
      // on a later tap once access is granted.
      val hasWriteStorageAccess = checkWriteStoragePermission(this)

      if (hasWriteStorageAccess) {
        networkViewModel.exportDB()
      }
    }
  }

  private fun checkWriteStoragePermission(activity: Activity): Boolean {
    // The permission is checked against the application context, while the request below goes
    // through the given activity.
    val write = ContextCompat.checkSelfPermission(application.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val grantStorageAccess = write == PackageManager.PERMISSION_GRANTED

    if (!grantStorageAccess) {
      // The request is asynchronous, so this call still returns false.
      ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 12345)
    }
    return grantStorageAccess
  }

  /**
   * Branches on the current state: opening expands the panel, switches the header to the primary
   * color and blurs the main content behind blurView; closing reverses each of these steps.
   */
  private fun toggleSettings() {
    if (settingsAreOpen) {
      findViewById<View>(R.id.cntSettings).collapse()
      findViewById<ImageView>(R.id.imgBack).setDrawableTintColor(R.color.colorLoggerWhite)
      findViewById<ImageView>(R.id.imgSettings).setDrawableTintColor(R.color.colorLoggerWhite)
      findViewById<TextView>(R.id.txtTitle).setCompatTextColor(R.color.colorLoggerWhite)
      findViewById<View>(R.id.cntMain).unblur(findViewById(R.id.blurView))
    } else {
      findViewById<View>(R.id.cntSettings).expand()
      findViewById<ImageView>(R.id.imgBack).setDrawableTintColor(R.color.colorLoggerPrimary)
      findViewById<ImageView>(R.id.imgSettings).setDrawableTintColor(R.color.colorLoggerPrimary)
      findViewById<TextView>(R.id.txtTitle).setCompatTextColor(R.color.colorLoggerPrimary)
      findViewById<View>(R.id.cntMain).blur(findViewById(R.id.blurView), true)
    }

    // The icon spins in both directions, and the flag is flipped only after the view changes so
    // the next call takes the opposite branch.
    findViewById<View>(R.id.imgSettings).spin()
    settingsAreOpen = !settingsAreOpen
  }

  /**
   * Green scheme for the network tab: unselected tab text is white and selected tab text is green.
   */
  private fun setupNetworkColors() {
    findViewById<LineGraphChart>(R.id.lineGraph).setCurveBorderColor(R.color.colorLoggerGreen)
    findViewById<TabLayout>(R.id.tabs).setTabRippleColorResource(R.color.colorLoggerGreen)
    findViewById<TabLayout>(R.id.tabs).setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorLoggerGreen))
    findViewById<TabLayout>(R.id.tabs).setTabTextColors(ContextCompat.getColor(this, R.color.colorLoggerWhite), ContextCompat.getColor(this, R.color.colorLoggerGreen))
  }

  /**
   * Same steps as setupNetworkColors, using orange for the performance tab.
   */
  private fun setupPerformanceColors() {
    findViewById<LineGraphChart>(R.id.lineGraph).setCurveBorderColor(R.color.colorLoggerOrange)
    findViewById<TabLayout>(R.id.tabs).setTabRippleColorResource(R.color.colorLoggerOrange)
    findViewById<TabLayout>(R.id.tabs).setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorLoggerOrange))
    findViewById<TabLayout>(R.id.tabs).setTabTextColors(ContextCompat.getColor(this, R.color.colorLoggerWhite), ContextCompat.getColor(this, R.color.colorLoggerOrange))
  }

  /**
   * Only the positive button clears anything; the negative button just dismisses the dialog.
   */
  private fun showDBClearAlert() {
    AlertDialog.Builder(this)
            .setTitle("Delete entry")
            .setMessage("Are you sure you want to delete this entry?")
            .setPositiveButton(android.R.string.yes) { dialog, id ->
              dialog.dismiss()
              // toggleSettings flips whatever state the panel is in; it closes the panel only when
              // settingsAreOpen is true.
              toggleSettings()
              // The database is cleared after the dialog is dismissed and the panel toggled.
              networkViewModel.cleadDataBase()
            }
            .setNegativeButton(android.R.string.no) { dialog, id -> dialog.dismiss() }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
  }
}
