/*
 * Counts taps on an image, playing a chosen raw sound and running a short text and image animation
 * on each tap. onResume reads the stored sound position and text from preferences, shows the text
 * and builds a MediaPlayer for that sound, so it must run before taps produce sound. playMuyu
 * restarts that shared player and starts both animations. The dialog lets the user pick another
 * sound and text, and the companion hands out one shared fragment that onDestroy clears.
 */
package com.tools.box

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.fragment.app.Fragment

import com.tools.box.databinding.ActivityMuyuBinding
import com.tools.box.setting.SettingToolActivity as ToolsSettingActivity
import com.tools.box.utils.AudioSelectDialog
import com.tools.box.utils.PreferenceDelegate

import kotlin.jvm.JvmStatic

class MuyuFragment : Fragment() {
    /**
     * Index into muyuSounds, so it must stay between 0 and 13; onResume reloads it from
     * preferences.
     */
    private var selectPos = 0 // 选中位置
    private var binding: ActivityMuyuBinding? = null
    private var audioSelectDialog: AudioSelectDialog? = null
    /**
     * Stored through PreferenceDelegate under the key AudioSelectPos, with 0 passed as the
     * default.
     */
    private var audioSelectPosPref by PreferenceDelegate<Int>("AudioSelectPos", 0)
    private var audioSelectTxtPref by PreferenceDelegate<String>("AudioSelectTxt", "")
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept only in memory: no shown code stores it, and onClearClick sets it back to 0.
     */
    private var meritCount = 0
    private var message: String? = null
    /**
     * Fourteen raw sounds, picked by selectPos.
     */
    private val muyuSounds = intArrayOf(
        R.raw.muyu1, R.raw.muyu2, R.raw.muyu3, R.raw.muyu4, R.raw.muyu5,
        R.raw.muyu6, R.raw.muyu7, R.raw.muyu8, R.raw.muyu9, R.raw.muyu10,
        R.raw.muyu11, R.raw.muyu12, R.raw.muyu13, R.raw.muyu14
    )

    // 动画相关
    private var showAnimationSet: AnimationSet? = null
    private var fadeAnimation: AlphaAnimation? = null
    private var fadeScaleAnimation: ScaleAnimation? = null
    private var translateAnimation: TranslateAnimation? = null
    private var bounceAnimationSet: AnimationSet? = null
    private var bounceScaleAnimation: ScaleAnimation? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ActivityMuyuBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Takes the kept choice each time the fish comes to the front, so one made on the settings screen is in use.
     */
    override fun onResume() {
        super.onResume()
        selectPos = getAudioSelectPos()
        message = getAudioSelectTxt()
        // Null or empty stored text falls back to a fixed default string.
        if (TextUtils.isEmpty(message)) {
            message = "\u549a"
        }
        binding!!.tvShow.text = message
        // Only builds a prepared player without starting it, replacing the one from the last
        // resume.
        playMuyuSound(muyuSounds[selectPos])
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing frees the player's native resources; stopping first leaves it idle.
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        showAnimationSet?.reset()

        bounceAnimationSet?.reset()
        // the next home gets a new fish, not this one with the old activity's views and dialog
        if (instance === this) instance = null
    }

    private fun setAudioSelectPos(pos: Int) {
        audioSelectPosPref = pos
    }

    private fun showAudioSelectDialog() {
        // Built once with the message and selectPos of that moment, and every later open reuses
        // it.
        if (audioSelectDialog == null) {
            audioSelectDialog = AudioSelectDialog(requireActivity(), message, selectPos).apply {
                setOnAudioSelectListener(object : AudioSelectDialog.OnAudioSelectListener {
                    // Stores both values and updates the text, but the player keeps its sound
                    // until playMuyuSound runs again, as it does on the next resume.
                    override fun onChanged(text: String?, position: Int) {
                        selectPos = position
                        setAudioSelectPos(selectPos)
                        setAudioSelectTxt(text.toString())
                        binding!!.tvShow.text = text
                    }

                    // Switches the sound at once and plays it, without writing to preferences.
                    override fun onSelected(text: String?, position: Int) {
                        selectPos = position
                        binding!!.tvShow.text = text
                        playMuyuSound(muyuSounds[selectPos])
                        playMuyu()
                    }
                })
            }


        }
        audioSelectDialog!!.show()
    }

    private fun getAudioSelectPos(): Int {
        return audioSelectPosPref
    }

    private fun getAudioSelectTxt(): String {
        return audioSelectTxtPref
    }

    private fun setAudioSelectTxt(text: String) {
        audioSelectTxtPref = text
    }

    private fun initView() {
        // On a first view message is still null here, since onResume runs after onViewCreated and
        // fills it in.
        binding!!.tvShow.text = message
        binding!!.ivMuyu.setOnClickListener { onMuyuClick(it) }
        binding!!.tvClear.setOnClickListener { onClearClick(it) }
        binding!!.tvMore.setOnClickListener { onMoreClick(it) }
        binding!!.tvSetting.setOnClickListener { onSettingClick(it) }
    }

    private fun onSettingClick(view: View) {
        startActivity(Intent(requireActivity(), ToolsSettingActivity::class.java))
    }

    private fun onMuyuClick(view: View) {
        meritCount++
        binding!!.tvAccount.text = "功德数  $meritCount"
        playMuyu()
    }

    private fun onClearClick(view: View) {
        meritCount = 0
        binding!!.tvAccount.text = "功德数  $meritCount"
    }

    private fun onMoreClick(view: View) {
        showAudioSelectDialog()
    }

    private fun playMuyu() {
        try {
            // A player stopped mid-sound must be prepared again before start, and start then plays
            // from the beginning. A player that has finished replays from the start without this
            // step.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.prepare()
            }
            mediaPlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        playShowAnimation()
        playBounceAnimation()
    }

    private fun playMuyuSound(soundRes: Int) {
        try {
            // Releasing the old player before creating the new one keeps only one player alive at
            // a time.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
            }
            mediaPlayer?.release()
            // MediaPlayer.create returns an already prepared player, which is why playMuyu can
            // call start without preparing it.
            mediaPlayer = MediaPlayer.create(requireActivity(), soundRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playShowAnimation() {
        // Clearing first lets a quick second tap restart the effect instead of waiting for the
        // first one to end.
        binding!!.tvShow.clearAnimation()
        binding!!.tvShow.visibility = View.VISIBLE
        // Passing false lets each child animation keep its own interpolator.
        showAnimationSet = AnimationSet(false)
        fadeAnimation = AlphaAnimation(1F, 0F)
        fadeScaleAnimation = ScaleAnimation(
            1f, 1.5f, 1f, 1.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // -1f relative to itself lifts the text by its own height while it grows to 1.5 times its
        // size and fades out, all within the 500 ms set below.
        translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, -1f
        )
        showAnimationSet!!.addAnimation(fadeAnimation)
        showAnimationSet!!.addAnimation(fadeScaleAnimation)
        showAnimationSet!!.addAnimation(translateAnimation)
        showAnimationSet!!.duration = 500
        showAnimationSet!!.setFillAfter(false)
        showAnimationSet!!.setFillBefore(true)
        // The set is new on every call, so cancel and reset leave it at its start before
        // startAnimation.
        showAnimationSet!!.cancel()
        showAnimationSet!!.reset()
        binding!!.tvShow.startAnimation(showAnimationSet)

        // 设置动画结束监听
        showAnimationSet!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Hides the text once it has faded. The next tap makes it visible again before
            // animating.
            override fun onAnimationEnd(animation: Animation) {
                binding!!.tvShow.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun playBounceAnimation() {
        binding!!.ivMuyu.clearAnimation()
        bounceAnimationSet = AnimationSet(false)
        // Grows the image by 10 percent around its centre over 200 ms. With fillAfter false it
        // snaps back to full size.
        bounceScaleAnimation = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        bounceAnimationSet!!.addAnimation(bounceScaleAnimation)
        bounceAnimationSet!!.duration = 200
        bounceAnimationSet!!.setFillAfter(false)
        bounceAnimationSet!!.setFillBefore(true)
        bounceAnimationSet!!.cancel()
        bounceAnimationSet!!.reset()
        binding!!.ivMuyu.startAnimation(bounceAnimationSet)
    }

    companion object Instance {
        /**
         * Shared fragment handed out by getInstance and cleared in onDestroy.
         */
        private var instance: MuyuFragment? = null

        @JvmStatic
        fun getInstance(): MuyuFragment {
            // Every call returns the same fragment, created on the first call after the last one
            // was destroyed.
            if (instance == null) {
                instance = MuyuFragment()
            }
            return instance as MuyuFragment
        }
    }
}
