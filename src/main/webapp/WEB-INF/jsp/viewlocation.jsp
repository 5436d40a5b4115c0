<html><head><title>Locations</title></head><body>
<%@ include file="header.jspf" %>
<h2>Locations</h2>
<p><a href="addlocation.html?pid=1">Add a location</a></p>
<table border="1">
<tr><th>Name</th><th>Type</th><th>Street</th><th>Number</th><th>City</th><th>State</th><th></th></tr>
<c:forEach items="${locationList}" var="l" begin="${begin}" end="${end}">
<tr><td><c:out value="${l.locationname}"/></td><td><c:out value="${l.typename}"/></td><td><c:out value="${l.onstreet}"/></td><td><c:out value="${l.atstreet}"/></td><td><c:out value="${l.city}"/></td><td><c:out value="${l.state}"/></td>
<td><a href="editlocation.html?lid=${l.locationid}&pid=1">Edit</a> <a href="deletelocation.html?lid=${l.locationid}&pid=1">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
