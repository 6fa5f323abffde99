/*
 * Hosts three tab fragments in one container and switches between them by hiding all and showing
 * one. Each tab click marks its own image selected, clears the other two, and passes the matching
 * getInstance() result to showFragment; the first tab is shown and marked on create. Fragments
 * added once are kept in a list, so later switches show them instead of adding them again.
 * Permission results are passed on to the InfoFragment instance.
 */
package com.tools.box

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.tools.box.databinding.ActivityMuYuLayoutBinding
import com.valmelor.android.weather.WeatherFragment as InfoFragment
import com.tools.box.fragment.NewToolsFragment as ToolFragment

class MuYuActivity : AppCompatActivity() {
    /**
     * Every fragment this activity has added to the container, in order of first display;
     * hideFragments and showFragment both depend on it.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var binding: ActivityMuYuLayoutBinding? = null
    private fun initView() {
        showFragment(MuyuFragment.Instance.getInstance())
        binding?.apply {
            mainSelectImg1.isSelected = true
            mainSelectTab1.setOnClickListener {
                mainSelectImg1.isSelected = true
                mainSelectImg2.isSelected = false
                mainSelectImg3.isSelected = false
                showFragment(MuyuFragment.Instance.getInstance())
            }
            mainSelectTab2.setOnClickListener {
                mainSelectImg1.isSelected = false
                mainSelectImg2.isSelected = true
                mainSelectImg3.isSelected = false
                showFragment(InfoFragment.Instance.getInstance())
            }
            mainSelectTab3.setOnClickListener {
                mainSelectImg1.isSelected = false
                mainSelectImg2.isSelected = false
                mainSelectImg3.isSelected = true
                showFragment(ToolFragment.Instance.getInstance())
            }
        }
    }

    /**
     * Hides each tracked fragment in its own transaction committed right away, so none is visible
     * when showFragment begins its own transaction.
     */
    fun hideFragments() {
        for (fragment in fragments) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(fragment)
            transaction.commitNow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMuYuLayoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initView()
    }

    /**
     * Forwards results to whatever InfoFragment.Instance.getInstance() returns, whether or not
     * that tab has been shown yet.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        InfoFragment.Instance.getInstance()
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showFragment(fragment: Fragment?) {
        hideFragments()
        val transaction = supportFragmentManager.beginTransaction()
        // Membership is a list lookup by equality, so a fragment equal to one already added is
        // shown rather than added twice; a null argument fails at the non-null assertion in either
        // branch.
        if (fragments.contains(fragment)) {
            transaction.show(fragment!!)
        } else {
            transaction.add(R.id.muyu_layout, fragment!!)
            fragments.add(fragment)
        }
        transaction.commitNow()
    }
}
