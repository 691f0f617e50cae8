/*
 * Shows audio entries with a title, an album and Glide-loaded artwork, and reports row taps. The
 * list starts empty until setUpAdapter supplies the list, the context and the SelectMusic
 * listener. context and onItemClick are lateinit, so setUpAdapter must run before any row is
 * bound, or binding throws. A tap stores the position in positionOfList and passes the entry's
 * path, title and position to onMusicSelected.
 */
package com.example.volumebooster.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.volumebooster.R
import com.example.volumebooster.databinding.MusicListRvBinding
import com.example.volumebooster.modelClasses.AudioDataClass
import com.example.volumebooster.utils.SelectMusic
import java.util.ArrayList

class MusicListRvAdapter : RecyclerView.Adapter<MusicListRvAdapter.MusicListViewHolder>() {

    private var musicListRvArrayList: ArrayList<AudioDataClass> = ArrayList()
    lateinit var context: Context
    lateinit var onItemClick: SelectMusic
    /**
     * Holds the position of the most recently tapped row, and stays 0 until the first tap.
     */
    var positionOfList = 0
    fun setUpAdapter(musicList: ArrayList<AudioDataClass>, activityContext: Context, select: SelectMusic) {
        // Logs the list held before the replacement below, not the new one.
        Log.d("CHECK_FILES", "setUpAdapter: $musicListRvArrayList")
        // Keeps the caller's list by reference, so later changes the caller makes to that list are
        // seen here.
        this.musicListRvArrayList = musicList
        context = activityContext
        this.onItemClick = select
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicListViewHolder {
        val binding = MusicListRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MusicListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MusicListViewHolder, position: Int) {
        holder.bindingMusicList.title.text = musicListRvArrayList[position].title
        holder.bindingMusicList.album.text = musicListRvArrayList[position].album

        // Uses the context from setUpAdapter. The same music_placeholder shows while the artwork
        // loads and when loading fails, for example when albumArtPath is null or cannot be read.
        Glide.with(context)
            .load(musicListRvArrayList[position].albumArtPath)
            .placeholder(R.drawable.music_placeholder)
            .error(R.drawable.music_placeholder)
            .into(holder.bindingMusicList.musicThumbnail)
        holder.itemView.setOnClickListener {
            positionOfList = position
            // Every row reports through onMusicSelected, with its path, title and position.
            onItemClick.onMusicSelected(musicListRvArrayList[position].path, musicListRvArrayList[position].title, position)
        }
    }

    override fun getItemCount(): Int {
        return musicListRvArrayList.size
    }

    class MusicListViewHolder(val bindingMusicList: MusicListRvBinding) : RecyclerView.ViewHolder(bindingMusicList.root)
}
