// Stand-in for the engine: application listener driven by the backend.
package com.badlogic.gdx;

public interface c_2 {
	void a();
	void a(int width, int height);
	void b();
	void c();
	void d();
	void e();
}
