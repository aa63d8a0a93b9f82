/*
 * Tests the penguin's circle and rectangles against an icicle polygon in world space.
 * getTransformedVertices includes the polygon's position, rotation and scale. The circle test
 * checks containment first and then each edge's distance. The rectangle test makes a four-corner
 * polygon and uses libGDX's convex overlap.
 */
package com.ixrirex.polarhop.PHHelpers;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;

/**
 * Overlap tests between the penguin's circle and rectangles and an icicle's polygon, taken at the
 * polygon's transformed (world) vertices.
 */
public class PolygonIntersector {

    /**
     * True when the circle's centre lies inside the polygon or one of its edges passes closer to
     * the centre than the radius.
     */
    public static boolean overlaps(Circle circle, Polygon polygon) {
        float[] vertices = polygon.getTransformedVertices();
        // The edge distances alone would miss a small circle wholly inside the polygon, because
        // every edge could lie farther away than the radius.
        if (Intersector.isPointInPolygon(vertices, 0, vertices.length, circle.x, circle.y)) {
            return true;
        }
        for (int i = 0; i < vertices.length; i += 2) {
            // Vertices are flat x,y pairs, and the modulo wraps the last vertex to the first: with
            // 6 floats, i = 4 gives j = 0, which closes the triangle.
            int j = (i + 2) % vertices.length;
            // The comparison is strict, so an edge exactly one radius from the centre counts as no
            // hit.
            if (Intersector.distanceSegmentPoint(vertices[i], vertices[i + 1], vertices[j], vertices[j + 1],
                    circle.x, circle.y) < circle.radius) {
                return true;
            }
        }
        return false;
    }

    /**
     * Icicles are triangles, so both shapes are convex and the separating axis test applies.
     */
    public static boolean overlaps(Rectangle rectangle, Polygon polygon) {
        // The corners run bottom-left, bottom-right, top-right, top-left, which forms a closed
        // convex outline.
        float[] corners = {rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y,
                rectangle.x + rectangle.width, rectangle.y + rectangle.height, rectangle.x, rectangle.y + rectangle.height};
        // null asks for no minimum translation vector, only the yes/no answer.
        return Intersector.overlapConvexPolygons(corners, polygon.getTransformedVertices(), null);
    }
}
