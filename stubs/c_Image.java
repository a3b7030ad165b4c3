package com.RenveRex.Blockman_Gets_Hungry_I15;

import android.graphics.Bitmap;

// Stand-in for the engine's graphics module class Image: a bitmap cut into frames. Written for
// this build.
class c_Image{
	Bitmap m_bitmap;
	int m_width;
	int m_height;
	float m_handleX;
	float m_handleY;
	c_Image(Bitmap t_bitmap,int t_width,int t_height,int t_flags){
		m_bitmap=t_bitmap;
		m_width=t_width;
		m_height=t_height;
		if((t_flags&1)!=0){
			m_handleX=t_width/2.0f;
			m_handleY=t_height/2.0f;
		}
	}
}
