/*
 * Wraps one intercepted toolbar click: run ignores its argument and calls onClick_aroundBody0 with
 * the toolbar, view and join point stored at construction.
 */
package com.android.common;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolBar$AjcClosure1 extends AroundClosure {
	public ToolBar$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run( Object[] args) {
		Object[] state = this.state;
		ToolBar.onClick_aroundBody0((ToolBar) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
