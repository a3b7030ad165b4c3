/*
 * BeginRender only makes a new bitmap when the size changes and never clears it. Image frames are
 * cut from a grid of frame-sized cells, left to right then down: in a 4-column sheet frame 5 is
 * column 1, row 1. Colour tints images through a LightingColorFilter.
 */
package com.RenveRex.Blockman_Gets_Hungry_I15;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

// Stand-in for the engine's graphics module on Android: draws each frame onto a Canvas over a
// Bitmap of the view's size, which the view shows. Written for this build.
class bb_graphics{
	static Bitmap g_frame;
	static Canvas g_canvas;
	static final Paint g_paint=new Paint();
	static final Paint g_imagePaint=new Paint(Paint.FILTER_BITMAP_FLAG);
	static int g_BeginRender(int t_width,int t_height){
		if(g_frame==null || g_frame.getWidth()!=t_width || g_frame.getHeight()!=t_height){
			g_frame=Bitmap.createBitmap(t_width,t_height,Bitmap.Config.ARGB_8888);
			g_canvas=new Canvas(g_frame);
		}
		return 0;
	}
	static int g_Show(Canvas t_canvas){
		if(g_frame!=null){
			t_canvas.drawBitmap(g_frame,0.0f,0.0f,null);
		}
		return 0;
	}
	static int g_Clamp(float t_value){
		return Math.max(0,Math.min(255,(int)t_value));
	}
	static int g_SetColor(float t_r,float t_g,float t_b){
		int t_color=Color.rgb(g_Clamp(t_r),g_Clamp(t_g),g_Clamp(t_b));
		int t_alpha=g_paint.getAlpha();
		// OnRender sets the colour for every sprite: a new tint only when the colour changes.
		if((g_paint.getColor()&0xffffff)!=(t_color&0xffffff) || g_imagePaint.getColorFilter()==null){
			g_imagePaint.setColorFilter(new LightingColorFilter(t_color,0));
		}
		g_paint.setColor(t_color);
		g_paint.setAlpha(t_alpha);
		return 0;
	}
	static int g_SetAlpha(float t_alpha){
		g_paint.setAlpha(g_Clamp(t_alpha*255.0f));
		g_imagePaint.setAlpha(g_paint.getAlpha());
		return 0;
	}
	static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_paint);
		return 0;
	}
	static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g_paint);
		return 0;
	}
	static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_canvas.drawOval(new RectF(t_x-t_xr,t_y-t_yr,t_x+t_xr,t_y+t_yr),g_paint);
		return 0;
	}
	static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		Bitmap t_bitmap;
		try(InputStream t_in=bb_app.g_activity.getAssets().open(t_path)){
			t_bitmap=BitmapFactory.decodeStream(t_in);
		}catch(IOException t_missing){
			return null;
		}
		if(t_bitmap==null){
			return null;
		}
		return new c_Image(t_bitmap,t_frameWidth,t_frameHeight,t_flags);
	}
	static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		int t_columns=Math.max(1,t_image.m_bitmap.getWidth()/t_image.m_width);
		int t_left=t_frame%t_columns*t_image.m_width;
		int t_top=t_frame/t_columns*t_image.m_height;
		g_canvas.save();
		g_canvas.translate(t_x,t_y);
		g_canvas.rotate(-t_rotation);
		g_canvas.scale(t_scaleX,t_scaleY);
		g_canvas.drawBitmap(t_image.m_bitmap,new Rect(t_left,t_top,t_left+t_image.m_width,t_top+t_image.m_height),new RectF(-t_image.m_handleX,-t_image.m_handleY,t_image.m_width-t_image.m_handleX,t_image.m_height-t_image.m_handleY),g_imagePaint);
		g_canvas.restore();
		return 0;
	}
}
