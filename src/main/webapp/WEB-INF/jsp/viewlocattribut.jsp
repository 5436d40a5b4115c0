<html><head><title>Location attributes</title></head><body>
<%@ include file="header.jspf" %>
<h2>Location attributes</h2>
<p><a href="addlocattribut.html">Add a location attribute</a></p>
<table border="1">
<tr><th>Location</th><th>Score</th><th>Capacity</th><th>Comments</th><th></th></tr>
<c:forEach items="${locationAttributeList}" var="a" begin="${begin}" end="${end}">
<tr><td><c:out value="${a.locationname}"/></td><td>${a.score}</td><td><c:out value="${a.capacity}"/></td><td><c:out value="${a.comments}"/></td>
<td><a href="editlocattribut.html?laid=${a.locationattributeid}">Edit</a> <a href="deletelocattribut.html?laid=${a.locationattributeid}">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
