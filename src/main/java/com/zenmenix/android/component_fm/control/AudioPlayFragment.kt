/*
 * Shows the current audio's title, cover, duration, progress and play state, and turns the player
 * controls into ComponentBus calls to the Audio component or into launched command objects. Title,
 * cover and state are always reread from AudioPlayManager; the play-state LiveData only triggers
 * that reread, while the progress LiveData sets the seek bar. While the view exists, a coroutine
 * asks for the current progress once a second during playback. The speed, voice and timer choices
 * share one dialog built by showChoices.
 */
package com.zenmenix.android.component_fm.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.audio.AudioPlayViewModel
import app.audio.session.AudioPlayManager
import app.binding2.AudioPlayBinding
import app.device.TimeFormatter
import app.util.DefaultHandler
import audio.AudioChoiceInfo
import component.R
import res.StringIds
import app.generated2.LayoutIds
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.dialog.AudioChooseDialogFragment
import com.zenmenix.android.component_fm.dialog.AudioPlayListDialogFragment
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 播放页：封面、标题、进度与播放控制，操作经 Audio 组件下发给播放服务
 */
class AudioPlayFragment : BaseFragment("AudioPlayFragment") {

    /**
     * Set in onCreateView; refresh and resetVoice check isInitialized because they are public and
     * can run before the view exists.
     */
    lateinit var mBinding: AudioPlayBinding

    private val playViewModel by viewModels<AudioPlayViewModel>()

    fun getViewModel(): AudioPlayViewModel = playViewModel

    /** 当前封面，变化时交给播放页背景 */
    private var cover: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.component_fm_audio_play_fragment_layout, container, false)
        mBinding.setFragment(this)
        mBinding.setPlayerState(playViewModel)
        // Tying the binding to the view lifecycle lets LiveData in the layout update it and stop
        // with the view rather than with the fragment.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cover outlives the view, so clearing it makes the first showCurrentAudio of a new view
        // load the blurred background again.
        cover = null
        showCurrentAudio()
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed call or null data just leaves that stream unobserved; the state observer
            // ignores the emitted pair and rereads from AudioPlayManager.
            val result = ComponentBus.with("Audio", "getPlayStateCallback").call()
            if (result.isSuccess()) {
                @Suppress("UNCHECKED_CAST")
                (result.data as LiveData<Pair<Int, Bundle?>>?)?.observe(viewLifecycleOwner) { showCurrentAudio() }
            }
            val progressResult = ComponentBus.with("Audio", "getProgressCallback").call()
            if (progressResult.isSuccess()) {
                @Suppress("UNCHECKED_CAST")
                (progressResult.data as LiveData<Long>?)?.observe(viewLifecycleOwner) { showProgress(it) }
            }
            // 播放中时每秒请求当前播放进度
            while (isActive) {
                // The loop runs until the view's scope is cancelled, so it must come after the
                // observer setup in the same coroutine.
                if (AudioPlayManager.instance.playState == 1) ComponentBus.with("Audio", "requestCurrentProgress").call()
                delay(1000)
            }
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // These launch in the fragment's lifecycleScope, not the view's, so they can keep
                // running after the view is destroyed.
                lifecycleScope.launch { SeekTouchPause()() }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                lifecycleScope.launch { mBinding.seekBar.seekToCoroutine() }
            }
        })
    }

    /** 显示当前音频的标题、时长与播放状态 */
    private fun showCurrentAudio() {
        val audio = AudioPlayManager.instance.getCurrentAudio() ?: return
        mBinding.marqueeTitle.text = audio.audio_title
        // The background is reloaded only when the cover URL differs from the last one shown;
        // without a parent AudioControlFragment it is skipped.
        if (audio.audio_image_url != cover) {
            cover = audio.audio_image_url
            (parentFragment as? AudioControlFragment)?.loadBlurBackground(cover.orEmpty())
        }
        val duration = AudioPlayManager.instance.duration
        // A duration of 0 or less counts as not yet known and keeps the previous maximum.
        if (duration > 0) mBinding.seekBar.max = duration.toInt()
        // playState 1 is playing, as in the notification's middle button
        mBinding.playPauseView.setText(if (AudioPlayManager.instance.playState == 1) StringIds.play_audio else StringIds.stop_audio)
    }

    /** 显示播放进度与“已播/总时长” */
    private fun showProgress(position: Long) {
        // The Long position is cut to Int for the bar; the text pairs it with the total, both
        // formatted by TimeFormatter.formatDuration.
        mBinding.seekBar.progress = position.toInt()
        mBinding.statusText.text = "${TimeFormatter.formatDuration(position)}/${TimeFormatter.formatDuration(AudioPlayManager.instance.duration)}"
    }

    /** 当前音频变化后刷新页面 */
    fun refresh() {
        if (::mBinding.isInitialized) showCurrentAudio()
    }

    /** 切换音色后重新显示当前音频 */
    fun resetVoice() {
        if (::mBinding.isInitialized) showCurrentAudio()
    }

    /** 生成分享图成功 */
    fun handleGeneratedImage() {
        playViewModel.reportAction("GeneratedImage")
    }

    private fun audioAction(action: String) {
        // Fire and forget: the bus result is not checked.
        lifecycleScope.launch { ComponentBus.with("Audio", action).call() }
    }

    fun onPlayPauseClick() = audioAction("playOrPause")

    fun onPreviousClick() {
        lifecycleScope.launch { previousCoroutine() }
    }

    fun onNextClick() {
        lifecycleScope.launch { PlayNext()() }
    }

    fun onRewindClick() {
        lifecycleScope.launch { BackwardsFifteenSeek()() }
    }

    fun onForwardClick() {
        lifecycleScope.launch { FastForwardFifteenSeek()() }
    }

    fun onStopClick() = audioAction("stop")

    fun onSkipClick() {
        lifecycleScope.launch { PlayNext()() }
    }

    fun onShuffleClick() = audioAction("switchToCommonPlayList")

    fun onQueueClick() {
        // The dialog gets resetVoice as its callback, which redraws the current audio.
        AudioPlayListDialogFragment { resetVoice() }.show(childFragmentManager, "AudioPlayListDialogFragment")
    }

    /** 倍速、音色、定时：在选择框中选一项 */
    private fun showChoices(title: Int, keys: FloatArray, texts: Int, selected: Float, onSelected: (AudioChooseDialogFragment, AudioChoiceInfo) -> Unit) {
        val dialog = AudioChooseDialogFragment()
        dialog.title = getString(title)
        // zip pairs each key with the string at the same index and stops at the shorter side; for
        // example, the four speed keys 1.0 to 2.0 take the first four entries of
        // audio_speed_choices.
        dialog.audioList = keys.zip(resources.getStringArray(texts)) { key, text -> AudioChoiceInfo(key, text) }
        dialog.selectedValue = selected
        // The dialog itself is handed on, so a handler such as the voice one can work with it.
        dialog.onItemSelected = { onSelected(dialog, it) }
        dialog.show(childFragmentManager, "AudioChooseDialogFragment")
    }

    /**
     * The chosen speed is saved before the speed command runs, and the same key preselects it the
     * next time the dialog opens.
     */
    fun onModeClick() = showChoices(R.string.audio_speed_title, floatArrayOf(1.0f, 1.25f, 1.5f, 2.0f), R.array.audio_speed_choices,
        DefaultHandler.instance.getFloat("audio_speed_choice", 1.0f)) { _, it ->
        DefaultHandler.instance.putFloat("audio_speed_choice", it.key)
        lifecycleScope.launch { HandleAudioSpeed(it.key)() }
    }

    fun onVolumeClick() = showChoices(R.string.audio_voice_title, floatArrayOf(0f, 1f, 2f), R.array.audio_voice_choices,
        DefaultHandler.instance.getFloat("KEY_AUDIO_VOICE_CHOICE", 0f)) { dialog, it -> VoiceChoiceHandler(dialog, this).onVoiceSelected(it) }

    /**
     * 15 * 60f is 900, so the keys are 0, -1, 900, 1800 and 3600; the preselection is read back
     * from audio_timer_choice.
     */
    fun onSleepClick() = showChoices(R.string.audio_timer_title, floatArrayOf(0f, -1f, 15 * 60f, 30 * 60f, 60 * 60f), R.array.audio_timer_choices,
        DefaultHandler.instance.getFloat("audio_timer_choice", 0f)) { _, it -> AudioTimingHandler.onTimingSelected(it) }

    fun onCloseClick() {
        // activity is null once the fragment is detached, so a late click does nothing.
        activity?.finish()
    }
}
